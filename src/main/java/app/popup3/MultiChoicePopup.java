/*
 * Shows a two-tab picker in which the left and right tabs each own a choice adapter, with a parent
 * list and a child list that follow the active tab. The shared state lives in static fields of
 * BaseChoiceAdapter. instance and currentChoice track the visible tab, positions holds a
 * group/child pair per tab, and selectedChoice with selectedPosition hold the last committed pick.
 * Parent taps change the visible tab's group, and child taps commit and close. Every close calls
 * selectChoice with the committed values, and selectChoice must run once before any tab tap,
 * because it creates the adapters that updateTabs refreshes.
 */
package app.popup3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.universalvideoview.R;
import com.zaltano.school369.teacher.ui.menu.adapter.BaseChoiceAdapter;
import com.zaltano.school369.teacher.ui.menu.adapter.ChildChoiceAdapter;
import com.zaltano.school369.teacher.ui.menu.adapter.GroupAdapter;

public class MultiChoicePopup implements PopupContent {

    public static final String TAG = "MenuPopup";
    private Context context;
    private BaseChoiceAdapter leftAdapter, rightAdapter;

    private PopupWindow popupWindow;

    private LinearLayout leftTab, rightTab;
    private TextView leftText, rightText;
    private View leftLine, rightLine;
    private ListView parentList, childList;
    private View maskView;

    private GroupAdapter parentAdapter;
    private ChildChoiceAdapter childAdapter;

    /**
     * Each adapter is tagged with its side first, and bindViews must run before initPopup, which
     * writes the tab titles into leftText and rightText.
     */
    public MultiChoicePopup(Context context, BaseChoiceAdapter leftAdapter, BaseChoiceAdapter rightAdapter) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(com.zaltano.edu369.teacher.R.layout.popup_multiply_choice, null);

        this.leftAdapter = leftAdapter;
        leftAdapter.setChoice(BaseChoiceAdapter.CHOICE.LEFT);
        this.rightAdapter = rightAdapter;
        rightAdapter.setChoice(BaseChoiceAdapter.CHOICE.RIGHT);
        bindViews(layout);
        initPopup(layout);
    }

    private void bindViews(View layout) {
        leftTab = (LinearLayout) layout.findViewById(com.zaltano.edu369.teacher.R.id.ll_left);
        rightTab = (LinearLayout) layout.findViewById(R.id.ll_right);

        leftTab.setOnClickListener(tabClickListener);
        rightTab.setOnClickListener(tabClickListener);

        leftText = (TextView) layout.findViewById(com.zaltano.edu369.teacher.R.id.tv_left);
        rightText = (TextView) layout.findViewById(com.zaltano.edu369.teacher.R.id.tv_right);

        parentList = (ListView) layout.findViewById(com.zaltano.edu369.teacher.R.id.lv_parent);
        childList = (ListView) layout.findViewById(com.zaltano.edu369.teacher.R.id.lv_child);

        parentList.setOnItemClickListener(parentItemListener);
        childList.setOnItemClickListener(childItemListener);

        leftLine = layout.findViewById(com.zaltano.edu369.teacher.R.id.view_line_left);
        rightLine = layout.findViewById(com.zaltano.edu369.teacher.R.id.view_line_right);

        maskView = layout.findViewById(com.zaltano.edu369.teacher.R.id.view_mask);
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupWindow != null)
                    popupWindow.dismiss();
            }
        });
    }

    private void initPopup(View layout) {
        // The final true makes the window focusable; taps beside the lists reach the mask view
        // inside the layout.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any close, with or without a child pick, resets the view to the committed
                // selection. For example, if the committed tab is LEFT and the user switches to
                // the right tab, taps a group and then taps the mask, the next showing opens on
                // the left tab, while the right tab's entry in positions keeps the tapped group.
                selectChoice(BaseChoiceAdapter.selectedChoice, BaseChoiceAdapter.selectedPosition);
            }
        });

        popupWindow.setAnimationStyle(0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        leftText.setText(leftAdapter.getTitle());
        rightText.setText(rightAdapter.getTitle());
    }

    /**
     * Makes choice both the visible and the committed tab, points instance at that side's adapter,
     * and copies position field by field into that side's positions entry and into
     * selectedPosition. When position is selectedPosition itself, as from the dismiss listener,
     * those field copies leave it unchanged. positions must already hold an entry for choice.
     */
    public void selectChoice(BaseChoiceAdapter.CHOICE choice, BaseChoiceAdapter.ChoicePosition position){
        BaseChoiceAdapter.currentChoice = choice;
        BaseChoiceAdapter.selectedChoice = choice;
        // choice must not be null, since a switch on a null enum throws.
        switch (choice) {
            case LEFT:
                BaseChoiceAdapter.instance = leftAdapter;
                break;
            case RIGHT:
                BaseChoiceAdapter.instance = rightAdapter;
                break;
        }
        BaseChoiceAdapter.ChoicePosition choicePosition = BaseChoiceAdapter.positions.get(choice);
        choicePosition.groupPosition = position.groupPosition;
        choicePosition.childPosition = position.childPosition;

        //更新
        BaseChoiceAdapter.selectedPosition.childPosition = position.childPosition;
        BaseChoiceAdapter.selectedPosition.groupPosition = position.groupPosition;
        // Created and attached to both lists on the first call only; later calls reuse them.
        if(childAdapter == null || parentAdapter == null){
            childAdapter = new ChildChoiceAdapter();
            parentAdapter = new GroupAdapter();
            parentList.setAdapter(parentAdapter);
            childList.setAdapter(childAdapter);
        }
        updateTabs();
        // Runs last, after instance and the tab state are set, so the chosen side's adapter
        // receives the group and child to select.
        BaseChoiceAdapter.instance.selectChild(position.groupPosition,position.childPosition);
    }





    /**
     * Gives the tab named by currentChoice the blue text and a visible underline, and gives the
     * other tab the main text colour and an INVISIBLE line, which keeps its space. It then redraws
     * both lists for the new tab.
     */
    private void updateTabs() {
        switch (BaseChoiceAdapter.currentChoice) {
            case LEFT:
                leftLine.setVisibility(View.VISIBLE);
                rightLine.setVisibility(View.INVISIBLE);
                leftText.setTextColor(context.getResources().getColor(com.zaltano.acc369common.R.color.text_color_main_blue));
                rightText.setTextColor(context.getResources().getColor(com.zaltano.edu369.teacher.R.color.text_color_main));
                break;

            case RIGHT:
                rightLine.setVisibility(View.VISIBLE);
                leftLine.setVisibility(View.INVISIBLE);
                rightText.setTextColor(context.getResources().getColor(com.zaltano.acc369common.R.color.text_color_main_blue));
                leftText.setTextColor(context.getResources().getColor(com.zaltano.edu369.teacher.R.color.text_color_main));
                break;
        }
        refreshAdapters();
    }

    private void refreshAdapters() {
        parentAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }

    /**
     * Switches only the visible tab without committing anything, so the next close returns to the
     * committed tab.
     */
    View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case com.zaltano.edu369.teacher.R.id.ll_left:
                    BaseChoiceAdapter.instance = leftAdapter;
                    BaseChoiceAdapter.currentChoice = BaseChoiceAdapter.CHOICE.LEFT;
                    updateTabs();
                    break;

                case R.id.ll_right:
                    BaseChoiceAdapter.instance = rightAdapter;
                    BaseChoiceAdapter.currentChoice = BaseChoiceAdapter.CHOICE.RIGHT;
                    updateTabs();
                    break;
            }
        }
    };

    /**
     * Stores the tapped row as the visible tab's group and redraws, and the popup stays open so a
     * child can be picked.
     */
    AdapterView.OnItemClickListener parentItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaseChoiceAdapter.positions.get(BaseChoiceAdapter.currentChoice).groupPosition = position;
            refreshAdapters();
        }
    };

    /**
     * Commits the visible tab, its stored group and the tapped child, and the dismiss that follows
     * applies them through selectChoice. For example, tapping group 2 and then child 5 on the
     * right tab commits RIGHT with group 2 and child 5.
     */
    AdapterView.OnItemClickListener childItemListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            BaseChoiceAdapter.selectedChoice = BaseChoiceAdapter.currentChoice;
            BaseChoiceAdapter.selectedPosition.groupPosition = BaseChoiceAdapter.positions.get(BaseChoiceAdapter.currentChoice).groupPosition;
            BaseChoiceAdapter.selectedPosition.childPosition = position;
            if (popupWindow != null) {
                popupWindow.dismiss();
            }

        }
    };


    @Override
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * Returns null, so callers using this through PopupContent get no adapter.
     */
    @Override
    public BaseAdapter getAdapter() {
        return null;
    }
}
