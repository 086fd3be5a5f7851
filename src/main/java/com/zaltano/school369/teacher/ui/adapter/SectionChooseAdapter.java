/*
 * Shows sections as expandable groups whose children are knowledge points, each row with a check
 * box. Selections live in a shared three-level map, chapterId to sectionId to a set of knowIds,
 * which the caller passes in and this adapter keeps by reference. Group rows show full, partial or
 * no selection by comparing the section's set size with its child count; child rows test whether
 * their knowId is in the set. Both click listeners write into the map and then refresh this
 * adapter and the ChapterAdapter given at construction, so both views redraw from the same map.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.KnowledgeInfo;
import com.zaltano.acc369common.model.bean.SectionInfo;
import com.zaltano.acc369common.ui.base.BaseExpandableAdapter;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SectionChooseAdapter extends BaseExpandableAdapter<SectionInfo>{

    /**
     * Chapter under which knowledge-point clicks record their selections; group rows look up
     * selections by each section's own chapterId instead.
     */
    private int currentChapterId;
    /**
     * Outer key is chapterId, middle key is sectionId, and the inner set holds selected knowIds.
     * The listeners create missing entries on demand.
     */
    private Map<Integer,Map<Integer,Set<Integer> > > selectedKnows;
    
    /**
     * Refreshed after every selection change; it must be non-null because both listeners call it
     * unconditionally.
     */
    private ChapterAdapter sectionAdapter;
    
    public SectionChooseAdapter(Context context, List<SectionInfo> list,int chapterId,Map<Integer,Map<Integer,Set<Integer> > > selectedKnowMap,ChapterAdapter sectionAdapter) {
        super(context, list);
        this.currentChapterId = chapterId;
        this.selectedKnows = selectedKnowMap;
        this.sectionAdapter = sectionAdapter;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A section whose knows list is null counts as having no children.
        return list.get(groupPosition).knows != null?list.get(groupPosition).knows.size():0;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // An out-of-range index or a null knows list is caught and logged, and null is returned
        // instead of an exception.
        try {
            return list.get(groupPosition).knows.get(childPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_choose_chapter_list_item, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_left_one);
        TextView textView1 = (TextView) convertView.findViewById(R.id.tv_left_two);
        TextView titleTv = (TextView) convertView.findViewById(R.id.tv_title);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_chosed);
        
        // The listener and tag are reassigned on every bind because the row may be recycled from
        // another group.
        checkBox.setOnClickListener(sectionClickListener);
        convertView.setTag(R.id.cb_chosed,checkBox);
        
        SectionInfo sectionInfo = list.get(groupPosition);
        Set<Integer> set = null;
        textView.setVisibility(View.INVISIBLE);
        textView1.setVisibility(View.VISIBLE);
        // The indicator shows a dash when the group is expanded and a plus when it is collapsed.
        if (isExpanded) {
            textView1.setText("—");
        }else {
            textView1.setText("+");
        }
        titleTv.setText("  "+sectionInfo.sectionName +" " + sectionInfo.content);           
        
        checkBox.setVisibility(View.VISIBLE);
        // A missing chapter or section entry leaves set null, which is drawn as unchecked.
        if (selectedKnows.get(sectionInfo.chapterId) != null) {
            set = selectedKnows.get(sectionInfo.chapterId).get(sectionInfo.sectionId);
        }
                
        // The default circle selector is reapplied on every bind because the partial branch swaps
        // in a gray icon that a recycled row would otherwise keep.
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.selector_checkbox_circle);
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkBox.setCompoundDrawables(null, null, drawable, null);
        if (set != null) {
            
            // All children selected shows a full check. For example, 3 of 3 is checked, 1 of 3 is
            // partial (gray icon, unchecked), and 0 of 3 stays unchecked. The empty-set case
            // is shown unchecked as well.
            if (set.size() == getChildrenCount(groupPosition)) {
                checkBox.setChecked(true);
            }else if (set.size() != 0) {
                
                Drawable drawable1 = ResourceUtils.getDrawable(R.drawable.icon_hook_in_circle_gray);
                drawable1.setBounds(0,0,drawable1.getMinimumWidth(),drawable1.getMinimumHeight());
                checkBox.setCompoundDrawables(null, null, drawable1, null);
                checkBox.setChecked(false);
            }else {
                checkBox.setChecked(false);
            }
        }else {
            checkBox.setChecked(false);
        }
        
        // sectionClickListener reads this SectionInfo back from the check box.
        checkBox.setTag(sectionInfo);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_choose_chapter_list_item, null);
        }
        TextView leftOneTv = (TextView) convertView.findViewById(R.id.tv_left_one);
        TextView  leftTwo= (TextView) convertView.findViewById(R.id.tv_left_two);
        TextView  title = (TextView) convertView.findViewById(R.id.tv_title);
        TextView  num = (TextView) convertView.findViewById(R.id.tv_num);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_chosed);
        
        checkBox.setOnClickListener(knowledgeClickListener);
        convertView.setTag(R.id.cb_chosed,checkBox);
        // The row's plain tag holds the listener, while the check box is kept under the cb_chosed
        // key.
        convertView.setTag(knowledgeClickListener);
        
        
        num.setVisibility(View.GONE);
        KnowledgeInfo knowInfo = null;
        SectionInfo sectionInfo = list.get(groupPosition);
        // Reading knows directly assumes it is non-null, which holds whenever getChildrenCount
        // reported children for this group.
        knowInfo = sectionInfo.knows.get(childPosition);
        leftOneTv.setVisibility(View.INVISIBLE);
        leftTwo.setVisibility(View.INVISIBLE);
        title.setText("    "+knowInfo.knowPoint +" "+ knowInfo.content);
        
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.selector_checkbox_circle);
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        checkBox.setCompoundDrawables(null, null, drawable, null);
        
        checkBox.setVisibility(View.VISIBLE);
        Set<Integer> set = null;
        if (selectedKnows.get(sectionInfo.chapterId) != null) {
            set = selectedKnows.get(sectionInfo.chapterId).get(sectionInfo.sectionId);
        }
        
        // A null set means nothing in this section is chosen.
        if (set != null && set.contains(knowInfo.knowId)) {
            checkBox.setChecked(true);
        }else {
            checkBox.setChecked(false);
        }
                
        // The plain tag holds the knowledge point and the tag_index key holds its section; the
        // child listener reads both.
        checkBox.setTag(knowInfo);
        checkBox.setTag(R.id.tag_index,sectionInfo);
        return convertView;
    }

    View.OnClickListener sectionClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            // isChecked reflects the state after the click has already toggled it.
            boolean check = ((CheckBox)v).isChecked();
            SectionInfo sectionInfo = (SectionInfo) v.getTag();
            if (sectionInfo != null) {
                // 勾选所有
                if (check) {
                    // Checking a section creates any missing chapter and section entries and adds
                    // every knowId in the section. The set size then equals the child count, so
                    // the group row draws fully checked.
                    if (selectedKnows.get(sectionInfo.chapterId) == null) {
                        Map<Integer, Set<Integer>> sectionKnowSet = new HashMap<Integer, Set<Integer>>();
                        selectedKnows.put(sectionInfo.chapterId,sectionKnowSet);
                    }
                    Set<Integer> set = selectedKnows.get(sectionInfo.chapterId).get(sectionInfo.sectionId);
                    if (set == null) {
                        set = new HashSet<Integer>();
                        selectedKnows.get(sectionInfo.chapterId).put(sectionInfo.sectionId, set);
                    }
                    if (sectionInfo.knows != null) {
                        for (KnowledgeInfo knowInfo: sectionInfo.knows) {
                            set.add(knowInfo.knowId);
                        }
                    }
                }else {
                    // Unchecking removes the whole section entry, which both row kinds read as
                    // unchecked; this path expects the chapter map to exist.
                    Map<Integer, Set<Integer>> sectionKnowSet = selectedKnows.get(sectionInfo.chapterId);
                    sectionKnowSet.remove(sectionInfo.sectionId);
                }
                
                // Both adapters are refreshed so group and child check states update together.
                sectionAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
        }
    };
    
    View.OnClickListener knowledgeClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            boolean check = ((CheckBox)v).isChecked();
            KnowledgeInfo knowInfo = (KnowledgeInfo) v.getTag();
            SectionInfo sectionInfo = (SectionInfo) v.getTag(R.id.tag_index);
            if (knowInfo != null) {

                // The choice is filed under currentChapterId and the knowledge point's own
                // sectionId, creating entries as needed.
                Map<Integer, Set<Integer>> sectionKnowSet = selectedKnows.get(currentChapterId);
                if (sectionKnowSet == null) {
                    sectionKnowSet = new HashMap<Integer, Set<Integer>>();
                    selectedKnows.put(currentChapterId, sectionKnowSet);
                }
                Set<Integer> set = sectionKnowSet.get(knowInfo.sectionId);
                if (set == null) {
                    set = new HashSet<Integer>();
                    selectedKnows.get(currentChapterId).put(knowInfo.sectionId, set);
                }
                // 勾选子节点
                if (check) {
                    set.add(knowInfo.knowId);
                }else {
                    set.remove(knowInfo.knowId);
                }
                sectionAdapter.notifyDataSetChanged();
                notifyDataSetChanged();
            }
           
        }
    };
    
}
