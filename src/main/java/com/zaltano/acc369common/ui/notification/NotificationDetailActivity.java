package com.zaltano.acc369common.ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ToastUtil;

import api.ApiHandler;
import api.MessageApi;

import app.dao.UserInfoPrefs;

import app.databinding.NotificationDetailBinding;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.ResultMessageDetail;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.bar.TopbarHelper;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.acc369common.ui.base.YsWebViewActivity;
import com.zaltano.acc369common.ui.paper.question.JsInterationUtil;
import com.zaltano.acc369common.ui.previewFile.PreviewImageActivity;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.StringUtils;

public class NotificationDetailActivity extends YsDataBindingActivity<NotificationDetailBinding> implements View.OnClickListener {


    private MessageInfo messageInfo;
    private WebView contentWebView;

    private String messageId;
    private String userToken;
    private boolean showClass;
    private TextView classNameView;
    private ImageView arrowView;
    private Animation expandAnim;
    private Animation collapseAnim;
    private RelativeLayout classLayout;

    ApiHandler<ResultStateInfo> readStateCallback = new ApiHandler() {
        @Override
        public void onSuccess(int method, ModelInfo baseModel) {
            handleStateResult(method, (ResultStateInfo) baseModel);
        }

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int method, ErrorInfo error) {
        }

        public void handleStateResult(int method, ResultStateInfo resultStateInfo) {
            if (resultStateInfo.result.state) {
                BroadcastUtil.sendBroadcast(new Intent("com.zaltano.appcommon.message.readed"));
            }
        }
    };

    ApiHandler<ResultMessageDetail> detailCallback = new ApiHandler() {
        @Override
        public void onSuccess(int method, ModelInfo baseModel) {
            handleDetailResult(method, (ResultMessageDetail) baseModel);
        }

        @Override
        public void onGetting() {
            showLoadingView(R.string.loading);
        }

        @Override
        public void onError(int method, ErrorInfo error) {
            closeLoadingView();
            error.processErrorCode(mActivity);
        }

        public void handleDetailResult(int method, ResultMessageDetail resultStateInfo) {
            showContentView();
            messageInfo = resultStateInfo.result;
            getContentViewBinding().setMessage(messageInfo);
            renderContent();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        showClass = getIntent().getBooleanExtra("isShowClass", true);
        messageInfo = (MessageInfo) getIntent().getSerializableExtra("messageInfo");
        if (messageInfo != null) {
            messageId = messageInfo.messageId;
        } else {
            messageId = getIntent().getStringExtra("messageId");
        }
        expandAnim = AnimationUtils.loadAnimation(mActivity, R.anim.arrow_rotate_up);
        collapseAnim = AnimationUtils.loadAnimation(mActivity, R.anim.arrow_rotate_down);
        userToken = UserInfoPrefs.getInstance().getAccessKey();
    }

    @Override
    protected void initView() {
        TopbarHelper.setBackButton(mActivity);
        TopbarHelper.setTitleRes(mActivity, R.string.notification);
        classLayout = getContentViewBinding().clickLayout;
        if (MyApplication.getInstance().isEdu4tOrOrgan()) {
            classNameView = getContentViewBinding().classNameText;
            arrowView = getContentViewBinding().imageView;
            getContentViewBinding().setClickListener(this);
            // The expand arrow is only usable when the class names don't fit on one line
            classNameView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (isTextOverflowing(classNameView)) {
                        arrowView.setVisibility(View.VISIBLE);
                        classLayout.setClickable(true);
                    } else {
                        arrowView.setVisibility(View.INVISIBLE);
                        classLayout.setClickable(false);
                    }
                }
            });
        } else {
            classLayout.setVisibility(View.GONE);
            getContentViewBinding().line2View.setVisibility(View.GONE);
        }

        loadDetail();
        contentWebView = getContentViewBinding().contentWebView;
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.addJavascriptInterface(new ImageJsBridge(), "control");
        contentWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(NotificationDetailActivity.this, YsWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                JsInterationUtil.addImageClickListner(contentWebView);
                JsInterationUtil.setImageSize(contentWebView, DensityUtil.pxToDp(NotificationDetailActivity.this, DensityUtil.getScreenWidth(NotificationDetailActivity.this)) - 40);
            }
        });
    }

    private void loadDetail() {
        if (!TextUtils.isEmpty(messageId)) {
            MessageApi.getInstance().updateMessageState(mActivity, readStateCallback, userToken, messageId, null);
        }
    }


    protected void renderContent() {
        if (messageInfo != null) {
            contentWebView.loadData(messageInfo.info, "text/html; charset=UTF-8", null);
            if (showClass&&MyApplication.getInstance().isEdu4tOrOrgan()) {
                classNameView.setText(messageInfo.getClassNameString());
                getContentViewBinding().clickLayout.setVisibility(View.VISIBLE);
                getContentViewBinding().line2View.setVisibility(View.VISIBLE);
            } else {
                getContentViewBinding().clickLayout.setVisibility(View.GONE);
                getContentViewBinding().line2View.setVisibility(View.GONE);
            }
        }
    }

    private int getAvailableWidth(TextView textView) {
        return textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
    }

    private boolean isTextOverflowing(TextView textView) {
        TextPaint paint = textView.getPaint();
        float textWidth = paint.measureText(textView.getText().toString());
        return textWidth > getAvailableWidth(textView);
    }

    @Override
    protected void loadData() {
        String userToken = UserInfoPrefs.getInstance().getAccessKey();
        MessageApi.getInstance().getMessageDetail(mActivity, detailCallback, userToken, messageId);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_arrow || v.getId() == R.id.rl_class) {
            boolean isCollapse = classNameView.getLineCount() > 1;
            if (isCollapse) {
                arrowView.startAnimation(collapseAnim);
                classNameView.setSingleLine(true);
                classNameView.setEllipsize(TextUtils.TruncateAt.END);
            } else {
                classNameView.setSingleLine(false);
                arrowView.startAnimation(expandAnim);
                classNameView.setEllipsize(null);
            }
            renderContent();
        }
    }

    protected void previewImage(String url, int imageType) {
        Intent intent = new Intent(mActivity, PreviewImageActivity.class);
        intent.putExtra("thumbnailImageUrl", url);
        intent.putExtra("imageUrl", url);
        intent.putExtra("imageType", imageType);
        if (StringUtils.isHttpUrl(url)) {
            intent.putExtra("isLocal", false);
        } else {
            intent.putExtra("isLocal", true);
        }
        mActivity.startActivity(intent);
    }

    /** Exposed to the page's script as "control"; opens clicked images in the previewer. */
    public class ImageJsBridge {
        @JavascriptInterface
        public void openImage(String picPath) {
            if (!StringUtils.isHttpUrl(picPath)) {
                ToastUtil.showToast(mActivity, "不支持预览");
                return;
            }
            previewImage(picPath, 1);
        }
    }
}
