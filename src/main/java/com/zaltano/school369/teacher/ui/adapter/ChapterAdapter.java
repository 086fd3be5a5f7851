/*
 * Draws one row per chapter from the chooser layout, hiding the two leading labels and the count
 * and showing a check box set by hasChosen. The selection map is held by reference, so changes
 * made elsewhere show once the list redraws.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.ChapterInfo;
import com.zaltano.acc369common.ui.base.BaseListAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chapter level of the knowledge-point chooser: one row per chapter, checked while any of
 * its knowledge points is chosen. It reads the selection map (chapterId -> sectionId -> knowIds)
 * that it shares with SectionChooseAdapter, which redraws it after every change.
 */
public class ChapterAdapter extends BaseListAdapter<ChapterInfo> {
    private Map<Integer, Map<Integer, Set<Integer>>> selectedKnows;

    public ChapterAdapter(Context context, List<ChapterInfo> chapters, Map<Integer, Map<Integer, Set<Integer>>> selectedKnows) {
        super(context, chapters);
        this.selectedKnows = selectedKnows;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every view change below runs on each bind, so a recycled row never keeps another
        // chapter's state.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_choose_chapter_list_item, parent, false);
        }
        ChapterInfo chapter = (ChapterInfo) getItem(position);
        convertView.findViewById(R.id.tv_left_one).setVisibility(View.INVISIBLE);
        convertView.findViewById(R.id.tv_left_two).setVisibility(View.INVISIBLE);
        convertView.findViewById(R.id.tv_num).setVisibility(View.GONE);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(chapter.chapterName + " " + chapter.content);
        CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.cb_chosed);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(hasChosen(chapter.chapterId));
        return convertView;
    }

    /**
     * True when any section of the chapter holds at least one id. A chapter missing from the map,
     * or whose sets are all empty, reads as unchosen: {3: {7: {}, 8: {21}}} checks chapter 3,
     * while {3: {7: {}}} does not.
     */
    private boolean hasChosen(int chapterId) {
        Map<Integer, Set<Integer>> sections = selectedKnows.get(chapterId);
        if (sections != null) {
            for (Set<Integer> knows : sections.values()) {
                if (!knows.isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }
}
