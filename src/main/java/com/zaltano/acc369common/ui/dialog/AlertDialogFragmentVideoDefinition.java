/*
 * Shows a small picker with three quality levels, 30, 20 and 10, for the video dialog. newInstance
 * or setData supply the play sets, the level in use and a listener. initView hides each level's
 * button when PlayUrlUtil finds its URL empty, and gives the level in use a rounded highlight. A
 * click on a level button stores that level, passes it to the listener together with this dialog,
 * and closes the picker.
 */
package com.zaltano.acc369common.ui.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.databinding.UvvPlayerDefinitionBinding;
import app.util.PlayUrlUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;

import java.util.List;

public class AlertDialogFragmentVideoDefinition extends YsDataBindingDialogFragment<UvvPlayerDefinitionBinding> {

    private TextView highButton;
    private TextView standardButton;
    private TextView smoothButton;

    /**
     * Level shown as selected; it is overwritten with the clicked level before the listener is
     * called.
     */
    private int selectedDefinition;

    private List<ResultPlayInfo.PlaySet> playSets;

    /**
     * May be null; a click then only closes the picker.
     */
    private DialogUtil.DefinitionListener changeListener;

    public static AlertDialogFragmentVideoDefinition newInstance(List<ResultPlayInfo.PlaySet> playSets, int selectedDefinition, DialogUtil.DefinitionListener definitionListener) {
        AlertDialogFragmentVideoDefinition dialogFragment = new AlertDialogFragmentVideoDefinition();
        dialogFragment.playSets = playSets;
        dialogFragment.selectedDefinition = selectedDefinition;
        dialogFragment.changeListener = definitionListener;
        return dialogFragment;
    }

    /**
     * Replaces what newInstance set; call it before the view is built, since initView reads these
     * fields.
     */
    public AlertDialogFragmentVideoDefinition setData(List<ResultPlayInfo.PlaySet> playSets, int selectedDefinition, DialogUtil.DefinitionListener definitionListener) {
        this.playSets = playSets;
        this.selectedDefinition = selectedDefinition;
        this.changeListener = definitionListener;
        return this;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.uvv_player_definition;
    }

    @Override
    protected void initView(View view) {
        highButton = getContentViewBinding().tvFirst;
        standardButton = getContentViewBinding().tvSecond;
        smoothButton = getContentViewBinding().tvThird;

        highlightOption(30, highButton);
        highlightOption(20, standardButton);
        highlightOption(10, smoothButton);

        getContentViewBinding().setClickListener(optionClickListener);
    }

    @Override
    protected void loadData() {
    }

    /**
     * INVISIBLE rather than GONE keeps the three buttons in place when a level has no URL. For
     * example, with selectedDefinition 20 and URLs only for 20 and 10, the first button is
     * invisible and the second one is highlighted.
     */
    private void highlightOption(int definition, TextView button) {
        if (TextUtils.isEmpty(PlayUrlUtil.getPlayUrl(playSets, definition))) {
            //该清晰度播放地址不存在
            button.setVisibility(View.INVISIBLE);
        } else {
            button.setVisibility(View.VISIBLE);
        }
        if (definition == selectedDefinition) {
            button.setBackgroundResource(R.drawable.shape_rectangle_round_corner_50_blue);
        } else {
            button.setBackgroundResource(R.color.transparent);
        }
    }

    /**
     * Any view other than the three level buttons closes the picker without calling the listener;
     * otherwise the listener gets mDialog and the clicked level.
     */
    View.OnClickListener optionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_def1) {
                selectedDefinition = 30;
            } else if (v.getId() == R.id.tv_def2) {
                selectedDefinition = 20;
            } else if (v.getId() == R.id.tv_def3) {
                selectedDefinition = 10;
            } else {
                dismiss();
                return;
            }
            if (changeListener != null) {
                changeListener.onSelected(mDialog, selectedDefinition);
            }
            dismiss();
        }
    };
}
