/*
 * Models one node of a knowledge-point statistics tree for data-binding views, with question,
 * answer and right counts and a right rate. buildHierarchy walks the child lists depth-first and
 * stamps each node's depth. Unlike KnowledgeBean, it sets no parent link.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.zaltano.acc369common.BR;
import com.zaltano.framework.util.CollectionUtil;

import java.util.LinkedList;
import java.util.List;

public class KnowledgeStatBean extends BaseObservable {
    public int knowledgeId;
    public String name;
    private boolean open;
    public List<KnowledgeStatBean> childList;
    public int questionSum;
    public int rightAnswerSum;
    public int answerSum;
    public int parentId;
    public int hierarchy;
    public double rightRate;
    
    public KnowledgeStatBean(){}
    
    @Bindable
    public boolean getOpen(){
        return open;
    }

    public void setOpen(boolean open){
        this.open = open;
        notifyPropertyChanged(BR.open);
    }

    public boolean hasChild(){
    	return childList != null && childList.size() > 0;
    }
    
    /**
     * Replaces the contents of the existing list in place, so childList must already be non-null.
     */
    public void addChildren(LinkedList<KnowledgeStatBean> children){
        childList.clear();
    	childList.addAll(children);
    }
    
    public static void buildHierarchy(List<KnowledgeStatBean> newKnowledgeList, int hierarchy){
        if(!CollectionUtil.isEmpty(newKnowledgeList)){
            for (KnowledgeStatBean knowledgeBean : newKnowledgeList) {
            	knowledgeBean.hierarchy = hierarchy;
                if(knowledgeBean.hasChild()){
                    // Children get depth+1, so starting at 0 the roots are 0, their children 1 and
                    // grandchildren 2.
                    buildHierarchy(knowledgeBean.childList,hierarchy+1);
                }
            }
        }
    }
}
