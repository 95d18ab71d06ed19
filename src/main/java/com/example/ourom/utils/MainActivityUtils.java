/*
 * Builds the main screen's presentation: a disclaimer sentence whose privacy-policy and
 * user-agreement fragments open an agreement page, the consent checkbox and confirm button, the
 * ViewPager2 pages with their bottom tab highlight, and fade-outs of the disclaimer and blank
 * placeholder layers. The class has no fields, so each method depends only on the binding and
 * context it is given. initPage fades the disclaimer, attaches the adapter, selects and colors the
 * starting tab, then asks for notification permission. Later tab changes go through
 * updateCurrentTab, which moves the pager only when needed and always recolors the tabs through
 * updateTabState. Touches on the disclaimer text go through a nested LinkMovementMethod that fires
 * a link only when the touch lands on that link's own characters.
 */
package com.example.ourom.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.base.common.utils.MethodUtils;
import com.example.ourom.R;
import com.example.ourom.activity.UserAgreementActivity;
import com.example.ourom.adapter.MainPagerAdapter;
import com.example.ourom.databinding.ActivityMainBinding;
import com.hjq.permissions.permission.PermissionLists;

/**
 * MainActivity 工具类。
 *
 * 工具类用途：
 * - 集中处理免责声明、页面初始化和 Tab 状态等展示逻辑；
 * - 让 Activity 只负责生命周期和事件分发。
 *
 * 注意：
 * - 工具类方法统一使用 binding、context 等明确依赖，不使用隐藏参数。
 */
public class MainActivityUtils {

    /**
     * 创建免责声明文案，并为隐私政策和用户协议片段设置点击跳转。
     *
     * @param binding MainActivity 的 ViewBinding。
     * @param context 当前 Activity，用于读取字符串、颜色并发起免责声明协议跳转。
     */
    public void initDisclaimerView(ActivityMainBinding binding, Context context) {
        // Both link fragments are searched for inside this one sentence, so the resource text must
        // contain the two fragment strings exactly as written for them to become links.
        String agreementText = context.getString(R.string.main_disclaimer_agree_text);
        SpannableString spannableString = new SpannableString(agreementText);
        // Passing a null theme makes getColor return the plain color resource without resolving
        // theme attributes.
        int linkColor = context.getResources().getColor(com.base.common.R.color.base_common_C_1A73E8, null);
        String privacyPolicy = context.getString(R.string.about_privacy);
        String userAgreement = context.getString(R.string.about_user_agreement);

        // Each fragment gets its own ClickableSpan. A fragment that does not occur in the sentence
        // stays plain text, because setAgreementTextClick returns early when indexOf finds
        // nothing.
        setAgreementTextClick(
                spannableString,
                agreementText,
                privacyPolicy,
                linkColor,
                context.getString(com.base.common.R.string.base_common_privacy_content),
                context
        );
        // The user agreement fragment is wired the same way, but it carries this module's
        // agreement content instead of the shared privacy content.
        setAgreementTextClick(
                spannableString,
                agreementText,
                userAgreement,
                linkColor,
                context.getString(R.string.user_agreement_policy_content),
                context
        );

        binding.tvDisclaimerAgreementText.setText(spannableString);
        // ClickableSpans receive no clicks without a movement method; the custom one limits clicks
        // to the exact characters of a link.
        binding.tvDisclaimerAgreementText.setMovementMethod(AgreementLinkMovementMethod.getLinkInstance());
        // Highlight color 0 is fully transparent, so the selection the movement method sets on
        // ACTION_DOWN draws no visible background.
        binding.tvDisclaimerAgreementText.setHighlightColor(0);
        // setMovementMethod turns the TextView clickable and long-clickable, so both flags are
        // reset afterwards; this order must be kept, or taps outside the links would be taken as
        // view clicks.
        binding.tvDisclaimerAgreementText.setClickable(false);
        binding.tvDisclaimerAgreementText.setLongClickable(false);
    }

    /**
     * 根据页面自身状态切换 ViewPager2 当前页，并同步底部 Tab 状态。
     *
     * @param targetPosition 目标页面位置。
     * @param binding MainActivity 的 ViewBinding。
     * @param context 当前页面上下文，用于读取颜色等资源。
     */
    public void updateCurrentTab(int targetPosition, ActivityMainBinding binding, Context context) {
        // The pager moves only when it is not already on the target page, and false disables the
        // smooth-scroll animation; the tab colors are repainted either way.
        if (binding.viewPager.getCurrentItem() != targetPosition) {
            binding.viewPager.setCurrentItem(targetPosition, false);
        }
        updateTabState(targetPosition, binding, context);
    }

    /**
     * 更新免责声明协议同意状态对应的复选框和确认按钮状态。
     *
     * @param isAgree 是否同意协议。
     * @param binding MainActivity 的 ViewBinding。
     */
    public void updateDisclaimerAgreeState(boolean isAgree, ActivityMainBinding binding) {
        // The checkbox is written only when it differs from isAgree, so calling this from the
        // checkbox's own change handling does not set it again.
        if (binding.cbDisclaimerAgree.isChecked() != isAgree) {
            binding.cbDisclaimerAgree.setChecked(isAgree);
        }
        // Whenever isAgree is false, the confirm button is disabled and given the gray background,
        // so it cannot be pressed before consent.
        binding.tvDisclaimerConfirm.setEnabled(isAgree);
        binding.tvDisclaimerConfirm.setBackgroundResource(
                isAgree ? com.base.common.R.drawable.base_common_bg_radius_disclaimer_confirm_30dp : com.base.common.R.drawable.base_common_bg_radius_gray_tint_30dp
        );
    }

    /**
     * 初始化首页页面 adapter 和 tab 状态，并请求通知权限。
     *
     * @param binding MainActivity 的 ViewBinding。
     * @param activity 当前 Activity，作为 ViewPager2 的 FragmentActivity 容器。
     * @param currentTab 当前选中的 Tab。
     */
    public void initPage(ActivityMainBinding binding, FragmentActivity activity, int currentTab) {
        // The 500 ms disclaimer fade starts first and runs while the pager is set up beneath it.
        hideDisclaimer(binding);
        MainPagerAdapter adapter = new MainPagerAdapter(activity);
        binding.viewPager.setAdapter(adapter);
        // OFFSCREEN_PAGE_LIMIT_DEFAULT keeps ViewPager2's default RecyclerView caching instead of
        // holding a fixed number of extra pages alive.
        binding.viewPager.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // The starting tab is applied without animation once the adapter is attached, and
        // updateTabState then colors the same index.
        binding.viewPager.setCurrentItem(currentTab, false);
        updateTabState(currentTab, binding, activity);
        // The notification permission request comes last, after the pages are in place, with the
        // show_notification_request string passed to MethodUtils as its message.
        MethodUtils.requestPermission(activity, null, false, activity.getString(R.string.show_notification_request), PermissionLists.getPostNotificationsPermission());
    }

    /**
     * 更新底部 Tab 的图标和文字颜色状态。
     *
     * @param currentTab 当前选中的 Tab。
     * @param binding MainActivity 的 ViewBinding。
     * @param context 当前页面上下文，用于读取颜色等资源。
     */
    public void updateTabState(int currentTab, ActivityMainBinding binding, Context context) {
        // Both colors are read on every call. They are wrapped as single-color ColorStateLists
        // because image tint takes a ColorStateList, while text color accepts the plain int.
        int normalColor = context.getResources().getColor(com.base.common.R.color.base_common_gray, null);
        int selectedColor = context.getResources().getColor(com.base.common.R.color.base_common_midori, null);
        ColorStateList normalColorList = ColorStateList.valueOf(normalColor);
        ColorStateList selectedColorList = ColorStateList.valueOf(selectedColor);

        // 重置所有 Tab 状态
        binding.ivTabMenuIcon.setImageTintList(normalColorList);
        binding.tvTabMenuLabel.setTextColor(normalColor);
        binding.ivTabSwitchIcon.setImageTintList(normalColorList);
        binding.tvTabSwitchLabel.setTextColor(normalColor);
        binding.ivTabPreviewIcon.setImageTintList(normalColorList);
        binding.tvTabPreviewLabel.setTextColor(normalColor);

        // Only the matching tab is recolored. A currentTab other than TAB_MENU, TAB_SWITCH or
        // TAB_PREVIEW leaves all three tabs gray from the reset above.
        switch (currentTab) {
            case MainPagerAdapter.TAB_MENU:
                binding.ivTabMenuIcon.setImageTintList(selectedColorList);
                binding.tvTabMenuLabel.setTextColor(selectedColor);
                break;
            case MainPagerAdapter.TAB_SWITCH:
                binding.ivTabSwitchIcon.setImageTintList(selectedColorList);
                binding.tvTabSwitchLabel.setTextColor(selectedColor);
                break;
            case MainPagerAdapter.TAB_PREVIEW:
                binding.ivTabPreviewIcon.setImageTintList(selectedColorList);
                binding.tvTabPreviewLabel.setTextColor(selectedColor);
                break;
        }
    }

    /**
     * 首页完成初始化后以淡出动画隐藏初始空白页。
     *
     * @param binding MainActivity 的 ViewBinding。
     */
    public void hideEmptyPage(ActivityMainBinding binding) {
        View layoutEmptyPage = binding.layoutEmptyPage.getRoot();
        // Returning early for a view that is already gone keeps the fade from restarting and its
        // end action from running again.
        if (layoutEmptyPage.getVisibility() == View.GONE) {
            return;
        }

        // Any running fade is cancelled before a new one starts. A cancelled ViewPropertyAnimator
        // skips its end action, so only the latest fade hides the view.
        layoutEmptyPage.animate().cancel();
        layoutEmptyPage.animate()
                .alpha(0f)
                .setDuration(500L)
                .withEndAction(() -> {
                    // Alpha goes back to 1 once the view is hidden, so the layout is opaque rather
                    // than invisible if it is shown again.
                    layoutEmptyPage.setVisibility(View.GONE);
                    layoutEmptyPage.setAlpha(1f);
                })
                .start();
    }

    /**
     * 取消首页空白页隐藏动画。
     *
     * @param binding MainActivity 的 ViewBinding。
     */
    public void cancelHideEmptyPageAnimation(ActivityMainBinding binding) {
        // A fade cancelled here leaves the placeholder visible at whatever alpha it had reached,
        // because the end action that sets GONE and restores alpha does not run.
        binding.layoutEmptyPage.getRoot().animate().cancel();
    }

    /**
     * 隐藏免责声明页，完成后恢复 alpha 便于下次显示。
     *
     * @param binding MainActivity 的 ViewBinding。
     */
    private void hideDisclaimer(ActivityMainBinding binding) {
        // The GONE state and the alpha reset are applied only when the 500 ms fade runs to its
        // end, not when it is cancelled.
        binding.flDisclaimer.animate()
                .alpha(0f)
                .setDuration(500L)
                .withEndAction(() -> {
                    binding.flDisclaimer.setVisibility(View.GONE);
                    binding.flDisclaimer.setAlpha(1f);
                })
                .start();
    }

    /**
     * 给免责声明协议片段设置点击跳转和点击态样式。
     *
     * @param spannableString 当前免责声明协议 SpannableString。
     * @param agreementText 完整免责声明协议文本。
     * @param protocolText 需要设置点击事件的协议片段。
     * @param linkColor 协议文字颜色。
     * @param agreementContent 传递给协议页面展示的正文内容。
     * @param context 当前页面上下文。
     */
    private void setAgreementTextClick(SpannableString spannableString, String agreementText, String protocolText, int linkColor, String agreementContent, Context context) {
        // indexOf finds only the first occurrence. For example, in "Read the Privacy Policy" the
        // fragment "Privacy Policy" gives start 9 and end 9 + 14 = 23.
        int startIndex = agreementText.indexOf(protocolText);
        if (startIndex < 0) return;
        int endIndex = startIndex + protocolText.length();
        // The span keeps protocolText, agreementContent, linkColor and context from this call, so
        // each fragment opens its own title and content.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The tapped fragment's own text becomes the "title" extra and its body becomes
                // "content", and the activity is started from the captured context.
                Intent intent = new Intent(context, UserAgreementActivity.class);
                intent.putExtra("title", protocolText);
                intent.putExtra("content", agreementContent);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(linkColor);
                ds.setUnderlineText(false);
            }
        };
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted right at
        // either edge.
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 只处理直接点中的 ClickableSpan，避免 TextView 点击区域扩散触发用户协议。
     */
    private static class AgreementLinkMovementMethod extends LinkMovementMethod {
        /**
         * The method keeps no per-widget state, so one shared instance serves every TextView.
         */
        private static final AgreementLinkMovementMethod INSTANCE = new AgreementLinkMovementMethod();

        private static AgreementLinkMovementMethod getLinkInstance() {
            return INSTANCE;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only DOWN and UP are handled here; MOVE and other actions return false. CANCEL also
            // clears the selection so the range chosen on DOWN does not stay selected.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_CANCEL) {
                    Selection.removeSelection(buffer);
                }
                return false;
            }

            Layout layout = widget.getLayout();
            if (layout == null) {
                return false;
            }

            // Converts view coordinates into layout coordinates; for example, a tap at x 50 with
            // 16 px left padding and no scroll is tested at layout x 34.
            int touchX = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int touchY = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            // Touches above or below the text block are rejected instead of being clamped to the
            // first or last line, which getLineForVertical would otherwise do.
            if (touchY < 0 || touchY > layout.getHeight()) {
                Selection.removeSelection(buffer);
                return false;
            }

            int line = layout.getLineForVertical(touchY);
            // Taps in the blank space left or right of a line's text are rejected. Otherwise
            // getOffsetForHorizontal would snap to the nearest character and could hit a link at
            // the end of the line.
            if (touchX < layout.getLineLeft(line) || touchX > layout.getLineRight(line)) {
                Selection.removeSelection(buffer);
                return false;
            }

            int offset = layout.getOffsetForHorizontal(line, touchX);
            // A zero-width query at offset returns every ClickableSpan that covers or touches that
            // character position.
            ClickableSpan[] clickableSpans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (clickableSpans.length == 0) {
                Selection.removeSelection(buffer);
                return false;
            }

            // DOWN only selects the span's range, and UP fires the first span's onClick. Returning
            // true on DOWN is what keeps the matching UP coming to this method.
            if (action == MotionEvent.ACTION_UP) {
                clickableSpans[0].onClick(widget);
            } else {
                Selection.setSelection(
                        buffer,
                        buffer.getSpanStart(clickableSpans[0]),
                        buffer.getSpanEnd(clickableSpans[0])
                );
            }
            return true;
        }
    }

}
