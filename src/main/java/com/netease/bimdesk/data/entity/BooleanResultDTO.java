/*
 * Wraps a single boolean result with value-based equality, hashing and text form.
 */
package com.netease.bimdesk.data.entity;

public final class BooleanResultDTO {
    private boolean result;

    public final boolean isResult() {
        return this.result;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference skips the type and value checks and falls through to true.
        if(this != o) {
            if(!(o instanceof BooleanResultDTO)) {
                return false;
            }

            BooleanResultDTO other = (BooleanResultDTO)o;
            if(this.result != other.result) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = this.result ? 1 : 0;
        // Yields 1 for true and 0 for false, so two equal objects always share a hash.
        return hash != 0 ? 1 : hash;
    }

    @Override
    public String toString() {
        return "BooleanResultDTO(result=" + this.result + ")";
    }
}
