/*
 * Models one node of a knowledge-point tree for data-binding views, holding question, error and
 * answer counts plus links to its parent and child nodes. buildHierarchyAndParent walks the tree
 * depth-first to set each node's depth and parent. buildOpen copies expanded flags from a
 * previously loaded list onto a freshly loaded one, matching nodes by knowledgeId.
 * getChosedKnowledgeString joins the names of selected nodes into one label. The expanded flag is
 * a bindable property, so setOpen notifies bound views through the generated BR.open id.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.zaltano.acc369common.BR;
import com.zaltano.framework.util.CollectionUtil;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class KnowledgeBean extends BaseObservable implements Serializable{

    public int knowledgeId;
    public String name;
    public int type;
    private boolean open;
    /**
     * Set by buildHierarchyAndParent; nodes in the list passed to buildHierarchy get null.
     */
    public KnowledgeBean parent;
    public List<KnowledgeBean> childList;
    public int questionSum;
    public int errorNum;
    public int answerNum;
    public int parentId;
    public int subjectId;
    public int sequence;
    public String state;
    /**
     * Depth assigned by the tree walk, counted from the value passed in for the top level.
     */
    public int hierarchy;
    public String paperId;
    public String paperName;

    public KnowledgeBean(){}

    public KnowledgeBean(int knowledgeId, String name, List<KnowledgeBean> childList) {
        this.knowledgeId = knowledgeId;
        this.name = name;
        this.childList = childList;
    }

    @Bindable
    public boolean getOpen(){
        return open;
    }

    public void setOpen(boolean open){
        this.open = open;
        notifyPropertyChanged(BR.open);
    }

    public boolean hasChild(){
        return !CollectionUtil.isEmpty(childList);
    }

    /**
     * Replaces the contents of the existing list in place, so childList must already be non-null.
     */
    public void addChildren(LinkedList<KnowledgeBean> children){
        childList.clear();
        childList.addAll(children);
    }

    public static void buildHierarchy(List<KnowledgeBean> newKnowledgeList, int hierarchy){
        buildHierarchyAndParent(newKnowledgeList,hierarchy,null);
    }

    /**
     * Depth-first: each node gets the given depth and parent, and its children get depth+1 with
     * that node as parent. Starting at 1, a root is 1, its child 2 and its grandchild 3. A null or
     * empty list does nothing.
     */
    public static void buildHierarchyAndParent(List<KnowledgeBean> newKnowledgeList, int hierarchy, KnowledgeBean parent){
        if(!CollectionUtil.isEmpty(newKnowledgeList)){
            for (KnowledgeBean knowledgeBean : newKnowledgeList) {
                knowledgeBean.hierarchy = hierarchy;
                knowledgeBean.parent = parent;
                if(knowledgeBean.hasChild()){
                    buildHierarchyAndParent(knowledgeBean.childList,hierarchy + 1,knowledgeBean);
                }
            }
        }
    }

    /**
     * 构造展开状态(旧数据的展开状态赋值给新数据)
     * @param newKnowledgeList
     * @param oldKnowledgeList
     */
    public static void buildOpen(List<KnowledgeBean> newKnowledgeList , List<KnowledgeBean> oldKnowledgeList){
        // Old nodes are looked up by knowledgeId only in oldKnowledgeList itself, and nested new
        // children are matched against that same list, not against the matched node's children.
        // Only nodes that have children receive the old open flag, and the walk goes no deeper
        // below a node that has no match.
        if(!CollectionUtil.isEmpty(newKnowledgeList) && !CollectionUtil.isEmpty(oldKnowledgeList)) {
            for (KnowledgeBean newKnowledgeBean : newKnowledgeList) {
                KnowledgeBean knowledgeBean = getEqualBean(newKnowledgeBean, oldKnowledgeList);
                if (knowledgeBean != null && newKnowledgeBean.hasChild()) {
                    newKnowledgeBean.setOpen(knowledgeBean.getOpen());
                    buildOpen(newKnowledgeBean.childList, oldKnowledgeList);
                }
            }
        }
    }

    /**
     * Linear search that returns the first node with the same knowledgeId, or null if none
     * matches.
     */
    private static KnowledgeBean getEqualBean(KnowledgeBean originKnowledge , List<KnowledgeBean> compareKnowledges){
        if(!CollectionUtil.isEmpty(compareKnowledges)) {
            for (KnowledgeBean compareKnowledge : compareKnowledges) {
                if (compareKnowledge.knowledgeId == originKnowledge.knowledgeId) {
                    return compareKnowledge;
                }
            }
        }
        return null;
    }

    /**
     * Joins names in the map's iteration order, each followed by the ideographic comma. It stops
     * once the text passes 100 characters, so the result can run somewhat over 100. The final
     * separator is then cut, so names A and B give "A、B", and an empty map gives "".
     */
    public static String getChosedKnowledgeString(Map<Integer, KnowledgeBean> selectedMap) {
        String result = "";
        Iterator iterator = selectedMap.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            result = result + ((KnowledgeBean)entry.getValue()).name + "\u3001";
            if(result.length() > 100) {
                break;
            }
        }
        if(!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }

        return result;
    }
}
