/*
 * A root user sets dex2oat thread counts for three phases, picks an app scope and a compile mode,
 * then starts a background compile service. Three view model LiveData streams (thread config,
 * scope, mode) redraw the screen, and clicks write back through the view model. A thread edit goes
 * through CpuCoreSelectDialog; its fragment result is sanitized, stored and, under root, written
 * to system properties by a root shell on a worker thread. A compile starts only after the confirm
 * dialog returns, and the view model's started flag blocks a second run until a sticky finish
 * event clears it.
 */
package com.example.ourom.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.base.common.base.BaseActivity;
import com.base.common.bean.ProgressEventBean;
import com.base.common.dialog.ConfirmDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.bean.Dex2oatThreadConfigBean;
import com.example.ourom.databinding.ActivityDex2oatCompileBinding;
import com.example.ourom.dialog.CpuCoreSelectDialog;
import com.example.ourom.eventbusbean.Dex2oatCompileFinishBean;
import com.example.ourom.service.Dex2oatCompileService;
import com.example.ourom.viewmodel.Dex2oatCompileActivityViewModel;
import com.topjohnwu.superuser.Shell;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dex2oatCompileActivity extends BaseActivity<ActivityDex2oatCompileBinding, Dex2oatCompileActivityViewModel> {
    /**
     * Tag passed to ConfirmDialog and checked again in the "ConfirmDialog_result" listener, so
     * only this confirmation starts a compile.
     */
    private static final int POSITION_COMPILE = 1;
    /**
     * These positions travel into CpuCoreSelectDialog and come back in its result bundle;
     * showThreadCoreSelectDialog and saveThreadValue map them to the image, boot and post-boot
     * values.
     */
    private static final int INPUT_POSITION_IMAGE = 0;
    private static final int INPUT_POSITION_BOOT = 1;
    private static final int INPUT_POSITION_POST_BOOT = 2;

    @Override
    protected ActivityDex2oatCompileBinding getBinding() {
        return ActivityDex2oatCompileBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Dex2oatCompileActivityViewModel initViewModel() {
        return new ViewModelProvider(this).get(Dex2oatCompileActivityViewModel.class);
    }

    @Override
    protected void initArgs(Intent intent, Bundle bundle) {
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        // Each observer redraws one section whenever the view model changes that value, so the UI
        // follows the view model instead of holding its own copy.
        viewModel.getThreadConfigLiveData().observe(this, this::refreshThreadValues);
        viewModel.getScopeLiveData().observe(this, this::refreshScopeUi);
        viewModel.getCompileModeLiveData().observe(this, this::refreshCompileModeUi);
        setupTipText();
    }

    private void setupTipText() {
        String fullText = getString(R.string.dex2oat_tip);
        String keyword = getString(R.string.dex2oat_tip_app_manager);
        SpannableString sp = new SpannableString(fullText);
        // If the translated tip lacks the keyword, indexOf gives -1 and the tip is shown as plain
        // text with no link.
        int start = fullText.indexOf(keyword);
        if (start >= 0) {
            int end = start + keyword.length();
            int color = ContextCompat.getColor(this, com.base.common.R.color.base_common_C_118C49);
            sp.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The span opens AppManagerActivity; updateDrawState reapplies the same color and
            // drops the default underline so the link matches the colored span.
            sp.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    startActivity(new Intent(Dex2oatCompileActivity.this, AppManagerActivity.class));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvTip.setText(sp);
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the pressed background.
        binding.tvTip.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTip.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData() {
        viewModel.loadThreadConfig();
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivThreadImageEdit.setOnClickListener(v -> showThreadCoreSelectDialog(INPUT_POSITION_IMAGE));
        binding.ivThreadBootEdit.setOnClickListener(v -> showThreadCoreSelectDialog(INPUT_POSITION_BOOT));
        binding.ivThreadPostBootEdit.setOnClickListener(v -> showThreadCoreSelectDialog(INPUT_POSITION_POST_BOOT));
        binding.clScopeUser.setOnClickListener(v -> viewModel.selectScope(Dex2oatCompileActivityViewModel.SCOPE_USER));
        binding.clScopeSystem.setOnClickListener(v -> viewModel.selectScope(Dex2oatCompileActivityViewModel.SCOPE_SYSTEM));
        binding.clScopeAll.setOnClickListener(v -> viewModel.selectScope(Dex2oatCompileActivityViewModel.SCOPE_ALL));
        binding.clModeSpeed.setOnClickListener(v -> viewModel.selectCompileMode("speed"));
        binding.clModeEverything.setOnClickListener(v -> viewModel.selectCompileMode("everything"));
        binding.tvCompile.setOnClickListener(v -> {
            // Compiling needs root, so without it only a snackbar is shown and no dialog opens.
            if (!DataConstants.isIsRoot()) {
                MethodUtils.showSnackbar(getString(R.string.main_disclaimer_item1));
                return;
            }
            // The flag stays set from startCompile until onCompileFinish resets it, so this blocks
            // a second run while the service is busy.
            if (viewModel.isTaskStarted()) {
                MethodUtils.showToast(getString(R.string.dex2oat_service_running));
                return;
            }
            ConfirmDialog.newInstance(
                    getString(R.string.dex2oat_confirm_title),
                    getString(R.string.dex2oat_confirm_content),
                    POSITION_COMPILE,
                    Gravity.START
            ).show(getSupportFragmentManager());
        });

        // A cancelled dialog, a missing position (default -1) or a core below 1 leaves the config
        // alone; e.g. confirmed, position 1 and core 4 save "4" as the boot thread count.
        getSupportFragmentManager().setFragmentResultListener("CpuCoreSelectDialog_result", this, (key, bundle) -> {
            boolean confirmed = bundle.getBoolean("confirmed");
            if (!confirmed) {
                return;
            }
            int position = bundle.getInt("position", -1);
            if (position < 0) {
                return;
            }
            int core = bundle.getInt("core", -1);
            if (core >= 1) {
                saveThreadValue(position, String.valueOf(core));
            }
        });

        // The position defaults to 0 when absent, which does not match POSITION_COMPILE, so such a
        // result is ignored.
        getSupportFragmentManager().setFragmentResultListener("ConfirmDialog_result", this, (key, bundle) -> {
            boolean confirmed = bundle.getBoolean("confirmed");
            if (!confirmed) {
                return;
            }
            int position = bundle.getInt("position");
            if (position == POSITION_COMPILE) {
                startCompile();
            }
        });
    }

    /**
     * Sticky delivery hands over a finish event posted while the screen was not subscribed;
     * removing it at once keeps it from being delivered again on the next subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCompileFinish(Dex2oatCompileFinishBean bean) {
        EventBus.getDefault().removeStickyEvent(bean);
        viewModel.resetTaskStarted();
        // The dismiss event is posted sticky as well, so a progress listener that registers later
        // still receives it.
        EventBus.getDefault().postSticky(ProgressEventBean.dismiss());
        // Null lists count as empty. With nothing in either list the empty message shows; any
        // failure shows the done text plus the success count, e.g. 7 successes and 2 failures give
        // "(7)", none give "(0)"; only an all-success run shows the plain text.
        boolean hasSuccess = bean.getSuccessApps() != null && !bean.getSuccessApps().isEmpty();
        boolean hasFailed = bean.getFailedAppNames() != null && !bean.getFailedAppNames().isEmpty();
        if (!hasSuccess && !hasFailed) {
            MethodUtils.showSnackbar(getString(R.string.dex2oat_app_empty));
            return;
        }
        if (hasFailed) {
            MethodUtils.showSnackbar(getString(R.string.dex2oat_compile_done) + " (" + (hasSuccess ? bean.getSuccessApps().size() : 0) + ")");
            return;
        }
        MethodUtils.showSnackbar(getString(R.string.dex2oat_compile_done));
    }

    private void refreshThreadValues(Dex2oatThreadConfigBean config) {
        if (config == null) {
            return;
        }
        binding.tvThreadImageValue.setText(displayThreadValue(config.getImageThreads()));
        binding.tvThreadBootValue.setText(displayThreadValue(config.getBootThreads()));
        binding.tvThreadPostBootValue.setText(displayThreadValue(config.getPostBootThreads()));
    }

    private String displayThreadValue(String value) {
        // Null or empty means no value was set, so the default label is shown instead.
        if (TextUtils.isEmpty(value)) {
            return getString(R.string.dex2oat_thread_default);
        }
        return value;
    }

    private void refreshScopeUi(Integer scope) {
        // A null scope is drawn as SCOPE_USER, the same fallback startCompile sends to the
        // service.
        int target = scope != null ? scope : Dex2oatCompileActivityViewModel.SCOPE_USER;
        applyScopeStyle(binding.clScopeUser, binding.ivScopeUserCheck, binding.ivScopeUserIcon, target == Dex2oatCompileActivityViewModel.SCOPE_USER);
        applyScopeStyle(binding.clScopeSystem, binding.ivScopeSystemCheck, binding.ivScopeSystemIcon, target == Dex2oatCompileActivityViewModel.SCOPE_SYSTEM);
        applyScopeStyle(binding.clScopeAll, binding.ivScopeAllCheck, binding.ivScopeAllIcon, target == Dex2oatCompileActivityViewModel.SCOPE_ALL);
    }

    private void applyScopeStyle(View box, View check, View icon, boolean selected) {
        box.setBackgroundResource(selected
                ? com.base.common.R.drawable.base_common_bg_radius_f8fcf7_stroke_2e7d32_6dp
                : com.base.common.R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        check.setVisibility(selected ? View.VISIBLE : View.GONE);
        // The icon parameter is a plain View; only an ImageView gets the green or gray tint.
        if (icon instanceof ImageView) {
            ImageView imageView = (ImageView) icon;
            imageView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(
                    this,
                    selected ? com.base.common.R.color.base_common_C_2E7D32 : com.base.common.R.color.base_common_gray
            )));
        }
    }

    private void refreshCompileModeUi(String mode) {
        // Any mode other than "everything", null included, draws speed as selected, matching the
        // "speed" fallback in startCompile.
        boolean everything = "everything".equals(mode);
        binding.clModeSpeed.setBackgroundResource(everything
                ? com.base.common.R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp
                : com.base.common.R.drawable.base_common_bg_radius_f8fcf7_stroke_2e7d32_6dp);
        binding.clModeEverything.setBackgroundResource(everything
                ? com.base.common.R.drawable.base_common_bg_radius_f8fcf7_stroke_2e7d32_6dp
                : com.base.common.R.drawable.base_common_bg_radius_white_night2_stroke_gray_6dp);
        binding.ivModeSpeedCheck.setVisibility(everything ? View.GONE : View.VISIBLE);
        binding.ivModeEverythingIcon.setImageResource(everything
                ? R.drawable.ic_check_circle_filled
                : R.drawable.ic_unselect);
    }

    private void showThreadCoreSelectDialog(int position) {
        // With no loaded config, or an unknown position, the current value stays "" and the dialog
        // starts at maxCore.
        Dex2oatThreadConfigBean config = viewModel.getThreadConfigLiveData().getValue();
        String currentValue = "";
        if (config != null) {
            if (position == INPUT_POSITION_IMAGE) {
                currentValue = config.getImageThreads();
            } else if (position == INPUT_POSITION_BOOT) {
                currentValue = config.getBootThreads();
            } else if (position == INPUT_POSITION_POST_BOOT) {
                currentValue = config.getPostBootThreads();
            }
        }
        // Clamped to at least 1 so the dialog always has a valid upper bound.
        int maxCore = Math.max(1, Runtime.getRuntime().availableProcessors());
        int initCore = parseThreadCore(currentValue, maxCore);
        CpuCoreSelectDialog.newInstance(maxCore, initCore, position)
                .show(getSupportFragmentManager());
    }

    /**
     * Turns the stored text into the dialog's starting core: empty, non-numeric or zero gives
     * maxCore, other values are capped at maxCore; e.g. on 8 cores "12" gives 8, "3" gives 3 and
     * "" gives 8.
     */
    private int parseThreadCore(String value, int maxCore) {
        String clean = sanitizeThreadValue(value);
        if (TextUtils.isEmpty(clean)) {
            return maxCore;
        }
        try {
            int core = Integer.parseInt(clean);
            if (core < 1) {
                return maxCore;
            }
            return Math.min(core, maxCore);
        } catch (NumberFormatException ignored) {
            return maxCore;
        }
    }

    /**
     * Only the field at the given position changes; the other two come from the current config, or
     * from a new bean when none is loaded. An unknown position returns before anything is stored
     * or applied.
     */
    private void saveThreadValue(int position, String value) {
        String clean = sanitizeThreadValue(value);
        Dex2oatThreadConfigBean config = viewModel.getThreadConfigLiveData().getValue();
        if (config == null) {
            config = new Dex2oatThreadConfigBean();
        }
        String image = config.getImageThreads();
        String boot = config.getBootThreads();
        String postBoot = config.getPostBootThreads();
        if (position == INPUT_POSITION_IMAGE) {
            image = clean;
        } else if (position == INPUT_POSITION_BOOT) {
            boot = clean;
        } else if (position == INPUT_POSITION_POST_BOOT) {
            postBoot = clean;
        } else {
            return;
        }
        // The view model is updated even without root; only the property write below needs root.
        viewModel.updateThreadConfig(image, boot, postBoot);
        if (DataConstants.isIsRoot()) {
            applyThreadPropsAsync(image, boot, postBoot);
        }
        MethodUtils.showToast(getString(R.string.dex2oat_thread_save_success));
    }

    /**
     * Keeps only positive whole numbers, normalized through int; e.g. " 007 " becomes "7", while
     * "0", "-2", "4a" and digit strings too large for int all become "".
     */
    private String sanitizeThreadValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String cleaned = value.trim();
        if (!cleaned.matches("\\d+")) {
            return "";
        }
        try {
            int number = Integer.parseInt(cleaned);
            if (number <= 0) {
                return "";
            }
            return String.valueOf(number);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private void applyThreadPropsAsync(String image, String boot, String postBoot) {
        // ThreadUtils moves the shell call off the main thread; all three setprop commands go to
        // the root shell in one Shell.cmd call, each receiving the value chosen by safeProp.
        ThreadUtils.execute(() -> {
            List<String> cmd = new ArrayList<>();
            cmd.add("setprop dalvik.vm.image-dex2oat-threads " + safeProp(image));
            cmd.add("setprop dalvik.vm.boot-dex2oat-threads " + safeProp(boot));
            cmd.add("setprop dalvik.vm.dex2oat-threads " + safeProp(postBoot));
            Shell.cmd(cmd.toArray(new String[0])).exec();
        });
    }

    // An empty value is passed as "" so setprop clears the property
    private String safeProp(String value) {
        if (TextUtils.isEmpty(value)) {
            return "\"\"";
        }
        return value;
    }

    private void startCompile() {
        // The flag is set before the dialog and service start, so a quick second tap is already
        // rejected by the isTaskStarted check.
        viewModel.markTaskStarted();
        ProgressDialog.newInstance(
                getSupportFragmentManager(),
                getString(R.string.dex2oat_progress_title),
                getString(R.string.dex2oat_app_loading),
                100,
                false
        ).show(getSupportFragmentManager());
        // Null scope or mode fall back to SCOPE_USER and "speed", the same defaults the UI draws,
        // so the service runs what the screen shows.
        Integer scope = viewModel.getScopeLiveData().getValue();
        String compileMode = viewModel.getCompileModeLiveData().getValue();
        Dex2oatCompileService.start(
                this,
                scope != null ? scope : Dex2oatCompileActivityViewModel.SCOPE_USER,
                "everything".equals(compileMode)
                        ? "everything"
                        : "speed"
        );
    }
}
