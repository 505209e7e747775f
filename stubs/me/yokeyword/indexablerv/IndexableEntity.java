// Stand-in for IndexableRecyclerView's IndexableEntity (me.yokeyword:indexablerecyclerview): an item listed under the letter of its field.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
