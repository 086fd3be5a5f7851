/*
 * Main screen holding the tab fragments and the class drawer. initParams restores the saved class
 * and subscribes classReceiver. loadData asks ClassDataManager for the classes, and their arrival
 * broadcast runs onClassListChanged, which rebuilds the drawer lists and may switch class.
 * selectTab shows and hides fragments tagged "tab" plus the index, creating each only once.
 * switchClass saves the class, rebuilds the resources tab and broadcasts the change. classList and
 * classNames are parallel, so one drawer position indexes both.
 */
package com.zaltano.school369.teacher.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cache.ClassDataManager;
import app.cache.QuestionTypeCacheManager;
import app.dao.AccountPrefs;
import app.teacher.ui.TeachingClassFragmentRouter;

import com.zaltano.acc369common.global.BroadcastActions;
import com.zaltano.acc369common.model.bean.ResultTeachingList;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterSimpleListItem;
import com.zaltano.school369.teacher.ui.curriculumTable.CurriculumTableFragment;
import com.zaltano.school369.teacher.ui.message.MessageTypeListFragment;
import com.zaltano.school369.teacher.ui.resource.TeachingResourceFragment;
import com.zaltano.school369.teacher.ui.user.MeFragment;

import databinding2.ActivityMainBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The main frame: five tabs (class home, timetable, messages, me, teaching resources) over the content frame, and a
 * drawer listing the teacher's classes, where choosing one switches the class (the "switch_class"
 * broadcast).
 */
public class MainActivity extends YsDataBindingActivity<ActivityMainBinding> {
    /**
     * Each index is also the position in TAB_TITLES and tabViews and the suffix of the fragment's
     * tag.
     */
    public static final int TAB_CLASS = 0;
    public static final int TAB_CURRICULUM = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_ME = 3;
    public static final int TAB_RESOURCE = 4;

    private static final int[] TAB_TITLES = {R.string.teaching_class, R.string.curriculum_table,
            R.string._message, R.string._mine, R.string._resource};

    /**
     * True while a main screen exists, so screens opened from a push know whether going back
     * leaves the app.
     */
    private static boolean sAlive;

    private List<View> tabViews = new ArrayList<>();
    /**
     * -1 means no tab is shown yet, so selectTab hides nothing on its first call.
     */
    private int currentTab = -1;

    /**
     * May be null on a first start with no saved class, until the class list arrives.
     */
    private TeachingClassBean currentClass;
    private List<TeachingClassBean> classList = new ArrayList<>();
    /**
     * The adapter was given this list, so it is only changed in place, never reassigned.
     */
    private List<String> classNames = new ArrayList<>();
    private RAdapterSimpleListItem classAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    public static boolean isInForeground() {
        // True from creation to destruction of a main screen, not only while it is visible.
        return sAlive;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        sAlive = true;
        currentClass = new AccountPrefs().loadTeachingClass();
        // All three actions are removed together in onDestroy.
        BroadcastUtil.registerReceiver(classReceiver, BroadcastActions.ACTION_CLASS_LIST_CHANGED);
        BroadcastUtil.registerReceiver(classReceiver, "com.zaltano.appcommon.switch_class_for_main_activity");
        BroadcastUtil.registerReceiver(classReceiver, "com.zaltano.appcommon.switch_module_for_main_activity");
    }

    @Override
    protected void initView() {
        final ActivityMainBinding binding = getContentViewBinding();

        // The drawer's class list; the current class is highlighted.
        RecyclerView menu = binding.menuRecyclerView;
        menu.setLayoutManager(new LinearLayoutManager(this));
        // An empty name highlights no row when no class is saved.
        classAdapter = new RAdapterSimpleListItem(this, classNames, currentClass == null ? "" : currentClass.teachingClassName);
        menu.setAdapter(classAdapter);
        menu.addOnItemTouchListener(new OnRecyclerItemClickListener(menu) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // The position indexes classList directly, which stays parallel to the names the
                // adapter shows.
                switchClass(classList.get(position));
                binding.drawerLayout.closeDrawer(binding.menuRecyclerView);
                selectTab(TAB_CLASS);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
            }
        });

        // The tab bar goes below the content frame.
        LinearLayout tabBar = new LinearLayout(this);
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < TAB_TITLES.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.view_tab_item, tabBar, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_item)).setText(TAB_TITLES[i]);
            tabView.findViewById(R.id.iv_tab_item).setVisibility(View.GONE);
            final int index = i;
            tabView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
            // Zero width with weight 1 splits the bar into five equal parts.
            tabBar.addView(tabView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            tabViews.add(tabView);
        }
        ((ViewGroup) binding.contentFrame.getParent()).addView(tabBar);

        // currentTab is still -1, so nothing is hidden and the class tab's fragment is created.
        selectTab(TAB_CLASS);
    }

    @Override
    protected void loadData() {
        loadClassList();
        // The question types (names, objective or not, answered in the app) that papers show.
        QuestionTypeCacheManager.getInstance().getData();
    }

    /**
     * Shows the tab at index (TAB_CLASS to TAB_RESOURCE), creating its fragment the first time.
     */
    public void selectTab(int index) {
        // Re-selecting the shown tab does nothing; switchClass sets currentTab to -1 to get past
        // this check.
        if (index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        if (currentTab >= 0) {
            // Fragments are found by tag rather than kept in fields, so ones the FragmentManager
            // restored after recreation are reused instead of added twice.
            Fragment shown = fm.findFragmentByTag("tab" + currentTab);
            if (shown != null) {
                ft.hide(shown);
            }
            tabViews.get(currentTab).setSelected(false);
        }
        Fragment fragment = fm.findFragmentByTag("tab" + index);
        if (fragment == null) {
            fragment = createTab(index);
            ft.add(getContentViewBinding().contentFrame.getId(), fragment, "tab" + index);
        } else {
            ft.show(fragment);
        }
        // Allowing state loss lets a tap or broadcast after onSaveInstanceState still switch tabs;
        // that change may be lost if the activity is then recreated.
        ft.commitAllowingStateLoss();
        tabViews.get(index).setSelected(true);
        currentTab = index;
    }

    /**
     * Each tab gets the class that is current when it is created; of these, only the resources tab
     * is rebuilt by switchClass.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_CLASS:
                Bundle args = new Bundle();
                args.putSerializable("classBean", currentClass);
                return Fragment.instantiate(this, TeachingClassFragmentRouter.getFragmentClass().getName(), args);
            case TAB_CURRICULUM:
                return new CurriculumTableFragment();
            case TAB_MESSAGE:
                return new MessageTypeListFragment();
            case TAB_RESOURCE:
                Bundle resourceArgs = new Bundle();
                resourceArgs.putSerializable("class", currentClass);
                // -1 stands for no class; otherwise the class's first subject is used.
                resourceArgs.putInt("subjectId", currentClass == null ? -1 : currentClass.subjectList.get(0).subjectId);
                return Fragment.instantiate(this, TeachingResourceFragment.class.getName(), resourceArgs);
            default:
                return new MeFragment();
        }
    }

    /**
     * Loads the teacher's classes afresh (teaching.class.info.list.for.teacher); the answer
     * arrives as the class_list_changed broadcast.
     */
    public void loadClassList() {
        ClassDataManager.getInstance().clear();
        ClassDataManager.getInstance().loadData();
    }

    public void openDrawer() {
        getContentViewBinding().drawerLayout.openDrawer(getContentViewBinding().menuRecyclerView);
    }

    /**
     * Makes the class current: saved for the next start, highlighted in the drawer and announced
     * to the tabs; the resources tab, made for the old class, is made anew at once if it is the tab
     * showing, else when next shown.
     */
    private void switchClass(TeachingClassBean classBean) {
        currentClass = classBean;
        new AccountPrefs().saveTeachingClass(classBean);
        Fragment resourceTab = getSupportFragmentManager().findFragmentByTag("tab" + TAB_RESOURCE);
        if (resourceTab != null) {
            // Removed synchronously so the new fragment can be added under the same tag without
            // meeting the old one.
            getSupportFragmentManager().beginTransaction().remove(resourceTab).commitNowAllowingStateLoss();
            if (currentTab == TAB_RESOURCE) {
                // With the tag now free, selectTab makes a new resources fragment, which reads the
                // currentClass set above.
                currentTab = -1;
                selectTab(TAB_RESOURCE);
                // Runs the queued add at once instead of later.
                getSupportFragmentManager().executePendingTransactions();
            }
        }
        classAdapter.setSelectedItem(classBean.teachingClassName);
        classAdapter.notifyDataSetChanged();
        Intent intent = new Intent("com.zaltano.appcommon.switch_class");
        // The class travels as a serializable extra under the key classBean.
        intent.putExtra("classBean", classBean);
        BroadcastUtil.sendBroadcast(intent);
    }

    private void onClassListChanged() {
        ResultTeachingList.Result result = ClassDataManager.getInstance().get();
        classList.clear();
        classNames.clear();
        // A null result or list leaves both lists empty.
        if (result != null && result.list != null) {
            classList.addAll(result.list);
        }
        TeachingClassBean current = null;
        for (TeachingClassBean classBean : classList) {
            classNames.add(classBean.teachingClassName);
            // Matched by id, so currentClass becomes the freshly loaded object with the same id.
            if (currentClass != null && classBean.teachingClassId.equals(currentClass.teachingClassId)) {
                current = classBean;
            }
        }
        if (current != null) {
            currentClass = current;
            // No broadcast is sent here, because the class stays the same and only its data is
            // refreshed.
            classAdapter.setSelectedItem(current.teachingClassName);
        }
        classAdapter.notifyDataSetChanged();
        // Without a current class (or when it is gone from the list) the first class is taken.
        if (current == null && !classList.isEmpty()) {
            switchClass(classList.get(0));
        }
    }

    BroadcastReceiver classReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BroadcastActions.ACTION_CLASS_LIST_CHANGED.equals(action)) {
                onClassListChanged();
            } else if ("com.zaltano.appcommon.switch_module_for_main_activity".equals(action)) {
                selectTab(TAB_CLASS);
            } else if ("com.zaltano.appcommon.switch_class_for_main_activity".equals(action)) {
                // An id the cache does not know is ignored.
                TeachingClassBean classBean = ClassDataManager.getInstance().findClass(intent.getStringExtra("teachingClassId"));
                if (classBean != null) {
                    switchClass(classBean);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        sAlive = false;
        BroadcastUtil.unregisterReceiver(classReceiver);
        super.onDestroy();
    }
}
