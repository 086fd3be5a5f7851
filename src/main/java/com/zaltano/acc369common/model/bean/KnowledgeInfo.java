/*
 * Plain holder for one knowledge point's name, id, catalog path, display flag, content and the
 * catalog section it maps to.
 */
package com.zaltano.acc369common.model.bean;

public class KnowledgeInfo {
    /**
     * 知识点名称
     */
    public String knowName;
    /**
     * 知识点ID
     */
    public int knowId;
    /**
     * 知识点目录
     */
    public String knowPoint;
    /**
     * 显示标识
     */
    public String display;
    /**
     * 内容
     */
    public String content;
    /**
     * 对应目录id
     */
    public int sectionId;
}
