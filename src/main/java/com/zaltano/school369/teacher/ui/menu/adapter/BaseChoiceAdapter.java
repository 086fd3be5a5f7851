/*
 * Holds static selection state that every subclass and the flat list adapters share for a menu
 * with a left and a right side. This state is the single current adapter, the side being browsed,
 * one group/child position per side, and the selected side and position. Each constructor call
 * resets both per-side positions and the selected position to group 0, child -1, so creating any
 * subclass wipes the earlier selections. A subclass must set its own side with setChoice before
 * the position lookups are made.
 */
package com.zaltano.school369.teacher.ui.menu.adapter;

import android.widget.BaseExpandableListAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseChoiceAdapter extends BaseExpandableListAdapter {
    public enum CHOICE {LEFT, RIGHT}

    public static BaseChoiceAdapter instance;
    public static CHOICE currentChoice;
    public static Map<CHOICE, ChoicePosition> positions = new HashMap<>();
    public static CHOICE selectedChoice;
    public static ChoicePosition selectedPosition;

    public BaseChoiceAdapter() {
        positions.put(CHOICE.LEFT, new ChoicePosition(0, -1));
        positions.put(CHOICE.RIGHT, new ChoicePosition(0, -1));
        selectedPosition = new ChoicePosition(0, -1);
    }

    /**
     * 该项展示在哪一边
     */
    public CHOICE choice;

    public void setChoice(CHOICE choice) {
        this.choice = choice;
    }

    public abstract void selectChild(int groupPosition, int childPosition);

    public boolean isSelected(int groupPosition, int childPosition) {
        // A cell counts as selected only when this adapter's side matches the selected side and
        // both the group and child indexes match; the reset child index of -1 matches no real
        // child.
        return choice == selectedChoice && selectedPosition.groupPosition == groupPosition && selectedPosition.childPosition == childPosition;
    }

    public boolean isGroupSelected(int groupPosition) {
        // Only the group index of this adapter's own side is compared, so a group can be
        // highlighted even when the selected child lies on the other side.
        return positions.get(choice).groupPosition == groupPosition;
    }

    public abstract String getTitle();

    public class ChoicePosition {
        public ChoicePosition(int groupPosition, int childPosition) {
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
        }

        public int groupPosition;
        public int childPosition;
    }
}
