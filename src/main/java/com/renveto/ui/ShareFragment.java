/*
 * The share tab: shows the user's QR code and invite code, plus a list of share targets. When
 * logged out, an empty layout with a login button covers the content. Share data is fetched
 * through ApiService, and ShareInfoCallback fills shareInfo and the views. Tapping a target shares
 * straight away if shareInfo is loaded; otherwise it loads first and the callback shares once the
 * data arrives.
 */
package com.renveto.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youzi.yz.R;
import com.renveto.base.BaseFragment;
import com.renveto.bean.ShareInfo;
import com.renveto.api.ApiService;
import com.renveto.share.ShareRouter;
import com.renveto.share.text.TextShare;
import com.renveto.storage.LoginState;

import java.util.HashMap;

import x.jseven.util.DialogUtils;
import x.jseven.view.EmptyLayout;
import x.jseven.view.TitleBar;

public class ShareFragment extends BaseFragment {

    private EmptyLayout emptyLayout;
    /**
     * These views and fields are filled by ShareInfoCallback once the data loads.
     */
    ImageView logoImageView;
    TextView codeTextView;
    ShareInfo shareInfo;
    Bitmap qrBitmap = null;

    private void initViews() {
        titleBar = (TitleBar) findView(R.id.shareTitleBar);
        // Index 2 of the title array matches this tab's position in MainActivity.
        titleBar.setTitle(getActivity().getResources().getStringArray(R.array.title_label)[2]);
        Drawable codeDrawable = getResources().getDrawable(
                R.drawable.title_icon_code);
        // Empty text so that only the code drawable appears on the right view.
        titleBar.setRightText("");
        titleBar.rightView.setCompoundDrawablesWithIntrinsicBounds(codeDrawable, null,
                null, null);
        titleBar.rightView.setOnClickListener(new ShareCodeClickListener(this));
        //====布局
        logoImageView = (ImageView) findView(R.id.logoIv);
        codeTextView = (TextView) findView(R.id.codeTv);
        // 空布局
        emptyLayout = (EmptyLayout) findView(R.id.emptyLayout);
        emptyLayout.contentView.setBackgroundColor(getResources().getColor(R.color.bg_white));
        // The empty state shows first; onResume and onShow then switch to the content when logged
        // in.
        emptyLayout.setEmptyIcon(R.drawable.ic_launcher)
                .setEmptyText("登录后可分享专属二维码").setButtonText("立即登录").setButtonVisible(true)
                .setButtonClickListener(new ShareLoginClickListener(this)).showEmpty();
        // 分享条目
        setClickListeners(R.id.itemLayout01_share, R.id.itemLayout02_share,
                R.id.itemLayout03_share, R.id.itemLayout04_share,
                R.id.itemLayout05_share);
    }

    private void updateEmptyLayout(boolean isLogin) {
        if (!isLogin) {
            emptyLayout.showEmpty();
        } else {
            emptyLayout.showContent();
        }
    }

    @Override
    public void onShow() {
        super.onShow();
        updateEmptyLayout(LoginState.isLoggedIn());
        // MainActivity calls onShow when this tab is shown again. The reload runs without a
        // dialog, and -1 means nothing is shared afterwards.
        if (MainActivity.currentTab == 2 && LoginState.isLoggedIn()) {
            loadShareInfo(false, -1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_share, container, false);
    }

    /**
     * isLoading controls both the progress dialog here and the progress flag given to the
     * callback. shareType is the target to share to once the load succeeds.
     */
    public void loadShareInfo(boolean isLoading, int shareType) {
        if (isLoading)
            DialogUtils.showProgressDialog(getActivity(), "加载中...");
        ApiService.getShareInfo(new HashMap<>(),
                new ShareInfoCallback(this, getActivity(), isLoading, shareType));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateEmptyLayout(LoginState.isLoggedIn());
        // Loads only once per fragment instance; later refreshes come from onShow.
        if (shareInfo == null && LoginState.isLoggedIn()) {
            loadShareInfo(true, -1);
        }
    }

    void share(int shareType) {
        // Positive types go to ShareRouter with the full data. 0 shares plain text: the about
        // text, two spaces, then the URL. Callers always pass a loaded shareInfo.
        if (shareType > 0) {
            ShareRouter.share(getActivity(), shareType, shareInfo.title,
                    shareInfo.about, shareInfo.sharepic,
                    shareInfo.shareurl);
        } else {
            TextShare.share(getActivity(), shareInfo.about
                    + "  "
                    + shareInfo.shareurl);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Mapping: item01→1, item02→2, item03→5, item04→3; any other view, such as item05, stays 0
        // (text share).
        int shareType = 0;
        switch (v.getId()) {
            case R.id.itemLayout01_share:
                shareType = 1;
                break;
            case R.id.itemLayout02_share:
                shareType = 2;
                break;
            case R.id.itemLayout03_share:
                shareType = 5;
                break;
            case R.id.itemLayout04_share:
                shareType = 3;
                break;
            default:
                break;
        }
        // 分享
        if (shareInfo == null) {
            loadShareInfo(true, shareType);
        } else {
            share(shareType);
        }
    }

}
