// Stand-in for a Qiyu customer-service SDK type (com.qiyukf.unicorn.attachment.JsonModel): marks a class that JsonMapper fills from JSON.
package com.qiyukf.unicorn.attachment;

public interface JsonModel {
}
