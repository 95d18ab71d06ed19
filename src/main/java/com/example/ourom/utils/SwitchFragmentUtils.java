/*
 * Holds the logic behind a five-entry system-switch screen on a rooted device. It builds and
 * recolors the list, runs the checks that gate tapping, renaming and re-imaging an entry, and
 * reads and writes names, icons and flashing images under /mnt/rtempi through root shell commands.
 * getRtempiInfo reads status, names, icons and the presence of systems 3 to 5 on a background task
 * and delivers an RtempiInfoBean through a callback; updateRtempiInfo turns such a bean into list
 * items through initHomeItems. imgSwitch and writePartitionTable rely on state left by a
 * getCheckMessage call that returned an empty string: the partitionList, progress and newSystem
 * fields, and the image files it extracted. Progress goes out through EventBus, while edited names
 * and cropped icons come back from dialogs and the crop screen through the handle methods and are
 * written into rtempi files.
 */
package com.example.ourom.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.common.bean.ApiV1FeedbackQueryDto;
import com.base.common.bean.ProgressEventBean;
import com.base.common.dialog.InputDialog;
import com.base.common.dialog.ProgressDialog;
import com.base.common.dialog.TipDialog;
import com.base.common.utils.ADUtils;
import com.base.common.utils.DataConstants;
import com.base.common.utils.MethodUtils;
import com.base.common.utils.NativeMethodUtils;
import com.base.common.utils.ThreadUtils;
import com.example.ourom.R;
import com.example.ourom.adapter.SwitchSystemAdapter;
import com.example.ourom.bean.RtempiInfoBean;
import com.example.ourom.bean.SwitchSystemBean;
import com.example.ourom.bean.SystemImageBean;
import com.example.ourom.bean.SystemNameBean;
import com.example.ourom.databinding.FragmentSwitchBinding;
import com.example.ourom.dialog.SwitchRebootModeDialog;
import com.example.ourom.service.SwitchSystemService;
import com.example.ourom.viewmodel.SwitchFragmentViewModel;
import com.google.gson.Gson;
import com.topjohnwu.superuser.Shell;
import com.topjohnwu.superuser.io.SuFile;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * SwitchFragment 业务工具类
 */
public class SwitchFragmentUtils {

	/**
	 * Names of by-name partitions to be flashed. getPartitionList rebuilds it on each
	 * getCheckMessage call, and imgSwitch iterates over it. Its size is also posted as the
	 * progress maximum, so the count the user sees equals the number of dd rounds.
	 */
	private final List<String> partitionList = new ArrayList<>();
	/**
	 * Progress counter shared across calls. getCheckMessage resets it to 0, and imgSwitch adds one
	 * per partition before posting. With 40 partitions, the posted values run from 1 to 40 against
	 * a maximum of 40.
	 */
	private int progress;
	/**
	 * Stays 0 when no system1 to system5 directory holds a start marker. imgSwitch writes its
	 * backups into system<newSystem>, so the value must come from a getCheckMessage call that
	 * returned an empty string.
	 */
	private int newSystem = 0; // 带 start 标记的系统目录序号

	/**
	 * Set only by detectSystemsAndDevice from root-side file checks, and read by initHomeItems to
	 * mark items 3, 4 and 5 as loaded. All three start false, so those items stay gray and
	 * unclickable until detection has run.
	 */
	private boolean existSystem3;
	private boolean existSystem4;
	private boolean existSystem5;

	// 构建反馈查询参数
	public ApiV1FeedbackQueryDto buildFeedbackQueryDto() {
		// The DTO carries the two serial numbers and the CPU id as read from DataConstants, with
		// no checks on them.
		ApiV1FeedbackQueryDto dto = new ApiV1FeedbackQueryDto();
		dto.setSerialNumber(DataConstants.getSerialNumber());
		dto.setSerialNumber2(DataConstants.getSerialNumber2());
		dto.setCpuId(DataConstants.getCpu_id());
		// Type 3 is sent when the primary serial number is empty or null, and 0 otherwise. The
		// type depends only on the first serial, never on the second.
		dto.setType(TextUtils.isEmpty(DataConstants.getSerialNumber()) ? 3 : 0);
		return dto;
	}

	// 初始化列表
	public void initSystemList(Context context, FragmentSwitchBinding binding, SwitchSystemAdapter adapter) {
		// Binds the adapter and shows the five gray placeholder items right away. The list is
		// therefore never empty while getRtempiInfo is still reading from the shell.
		binding.rvSystemList.setLayoutManager(new LinearLayoutManager(context));
		binding.rvSystemList.setAdapter(adapter);
		adapter.submitList(getDefaultListItems(context));
	}

	// 处理分区状态，更新 UI
	public void updatePartitionBar(Context context, FragmentSwitchBinding binding) {
		// The slot comparison ignores case, so "A" and "a" both match. A null or any other slot
		// value falls through to hiding the whole bar. The button for the slot already in use is
		// disabled, and the other one is enabled.
		if ("a".equalsIgnoreCase(DataConstants.getSlot())) {
			binding.clPartitionBar.setVisibility(View.VISIBLE);
			binding.tvCurrentPartition.setText(context.getString(R.string.main_current_partition, "A"));
			updatePartitionButton(context, binding.tvSwitchA, false);
			updatePartitionButton(context, binding.tvSwitchB, true);
		} else if ("b".equalsIgnoreCase(DataConstants.getSlot())) {
			binding.clPartitionBar.setVisibility(View.VISIBLE);
			binding.tvCurrentPartition.setText(context.getString(R.string.main_current_partition, "B"));
			updatePartitionButton(context, binding.tvSwitchB, false);
			updatePartitionButton(context, binding.tvSwitchA, true);
		} else {
			binding.clPartitionBar.setVisibility(View.GONE);
		}
	}

	/**
	 * When enabled is true, the button gets the dark rounded background and night-white text. When
	 * false, it gets the gray tint background and plain white text, so a disabled button looks
	 * inactive as well as ignoring taps.
	 */
	private void updatePartitionButton(Context context, TextView button, boolean enabled) {
		button.setEnabled(enabled);
		button.setBackgroundResource(enabled
				? com.base.common.R.drawable.base_common_bg_radius_black_30dp_night2
				: com.base.common.R.drawable.base_common_bg_radius_gray_tint_30dp);
		button.setTextColor(context.getResources().getColor(enabled
				? com.base.common.R.color.base_common_white_night
				: com.base.common.R.color.base_common_white, null));
	}

	// 更新 UI 状态
	public void updateRtempiInfo(Context context, FragmentSwitchBinding binding, SwitchSystemAdapter adapter, RtempiInfoBean rtempiInfo) {
		// getRtempiInfo delivers a null bean when no rtempi exists. In that case the list falls
		// back to the placeholders and the status line reports that there is no dual system.
		if (rtempiInfo == null) {
			adapter.submitList(getDefaultListItems(context));
			binding.tvStatusMsg.setText(context.getString(R.string.main_no_dual_system));
			return;
		}

		// initHomeItems also reads existSystem3 to existSystem5 and the system status. The same
		// getRtempiInfo run refreshes those before it builds the bean, so the values are current
		// here.
		adapter.submitList(initHomeItems(context, rtempiInfo.getReadSystemNameBean(), rtempiInfo.getSystemImageBean()));
		binding.tvStatusMsg.setText(getSystemStatusText(context));
	}

	// 根据系统状态生成提示文案
	public String getSystemStatusText(Context context) {
		// Statuses 1 to 5 are the number of the running system, and that number is put into show3.
		// Statuses 0 and 6 have their own texts. Status 7, which getSystemStatus stores when
		// rtempi or its output is missing, falls to default along with any other value.
		switch (DataConstants.getSystemStatus()) {
			case 0:
				return context.getString(R.string.show1);
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				return context.getString(R.string.show3, DataConstants.getSystemStatus());
			case 6:
				return context.getString(R.string.show2);
			default:
				return context.getString(R.string.main_no_dual_system);
		}
	}

	// 根据列表索引安全取出 item，越界时返回 null
	public SwitchSystemBean getAdapterItem(SwitchSystemAdapter adapter, int position) {
		// Returns null for a null adapter or for any position outside 0 to size minus 1. This
		// includes the -1 default used by handleRenameResult, so callers need only a null check.
		if (adapter == null || position < 0 || position >= adapter.getItems().size()) {
			return null;
		}
		return adapter.getItem(position);
	}

	// 切换系统前的校验链，全部通过后弹出重启模式选择
	public void handleSystemItemClick(Context context, FragmentManager tipFragmentManager, FragmentManager switchDialogFragmentManager, SwitchSystemBean switchSystemBean) {
		// Checks run in a fixed order and stop at the first failure, each with its own dialog or
		// snackbar. The order is: loaded item, root and UFS, old device, slot B, uptime, blocked
		// dd, same system, then statuses 0, 6 and 7.
		if (!isLoadedItem(switchSystemBean)) {
			return;
		}
		if (!checkRootAndUfs(context)) {
			return;
		}
		// Old devices and slot B are refused with a dialog rather than a snackbar, so the longer
		// explanatory text can be shown.
		if (DataConstants.isIsOld()) {
			TipDialog.newInstance(context.getString(R.string.main_tip_title), context.getString(R.string.show17), Gravity.START).show(tipFragmentManager);
			return;
		}
		if ("b".equalsIgnoreCase(DataConstants.getSlot())) {
			TipDialog.newInstance(context.getString(R.string.main_tip_title), context.getString(R.string.show18), Gravity.START).show(tipFragmentManager);
			return;
		}
		// elapsedRealtime counts milliseconds since boot, including deep sleep. Dividing by 1000
		// gives seconds, so a device booted 90000 ms ago (90 s) is refused, while one at 130000 ms
		// (130 s) passes.
		long upTime = SystemClock.elapsedRealtime() / 1000;
		if (upTime < 120) {
			MethodUtils.showSnackbar(context.getString(R.string.show19));
			return;
		}
		if (DataConstants.getDdBlocked()) {
			TipDialog.newInstance(context.getString(R.string.main_tip_title), context.getString(R.string.show20), Gravity.START).show(tipFragmentManager);
			return;
		}
		// Item indexes are 1 to 5, so this only matches when the status is a running-system
		// number. Statuses 0, 6 and 7 never equal an index and fall through to the checks below.
		// For example, status 2 with item 2 tapped shows show21 filled with 2.
		if (DataConstants.getSystemStatus() == switchSystemBean.getIndex()) {
			MethodUtils.showSnackbar(context.getString(R.string.show21, switchSystemBean.getIndex()));
			return;
		}
		if (DataConstants.getSystemStatus() == 0) {
			MethodUtils.showSnackbar(context.getString(R.string.show149));
			return;
		}
		if (6 == DataConstants.getSystemStatus()) {
			MethodUtils.showSnackbar(context.getString(R.string.show150));
			return;
		}
		if (7 == DataConstants.getSystemStatus()) {
			MethodUtils.showSnackbar(context.getString(R.string.main_no_dual_system));
			return;
		}
		// Reached only after every check passes. The dialog's answer comes back through
		// handleSwitchRebootModeResult, carrying the chosen index and reboot mode.
		SwitchRebootModeDialog.newInstance(switchSystemBean.getIndex()).show(switchDialogFragmentManager);
	}

	// 编辑按钮点击：校验通过后打开重命名弹窗
	public void handleEditSystemNameClick(Context context, FragmentManager fragmentManager, SwitchSystemAdapter adapter, View view, int position) {
		// The click animation plays before any validation, so the user gets feedback even when the
		// rename is refused. Unlike a tap on the item, this path does not check old device, slot,
		// uptime or the dd block.
		MethodUtils.onClickAnimator(view);
		if (!checkLoadedItemRootAndUfs(context, getAdapterItem(adapter, position))) {
			return;
		}
		if (DataConstants.getSystemStatus() == 0) {
			MethodUtils.showSnackbar(context.getString(R.string.show149));
			return;
		}
		if (6 == DataConstants.getSystemStatus()) {
			MethodUtils.showSnackbar(context.getString(R.string.show150));
			return;
		}
		if (7 == DataConstants.getSystemStatus()) {
			MethodUtils.showSnackbar(context.getString(R.string.main_no_dual_system));
			return;
		}
		openRenameDialog(context, fragmentManager, adapter, position);
	}

	// 图标点击：校验通过后执行换图回调
	public void handleSystemImageClick(Context context, SwitchSystemBean switchSystemBean, Runnable onImageChangeReady) {
		if (!checkLoadedItemRootAndUfs(context, switchSystemBean)) {
			return;
		}
		// Statuses 0, 6 and 7 stop here without a snackbar, unlike the item and edit clicks. The
		// callback runs only for statuses 1 to 5 or any other value not listed.
		if (DataConstants.getSystemStatus() == 0 || 6 == DataConstants.getSystemStatus() || 7 == DataConstants.getSystemStatus()) {
			return;
		}
		// The caller decides what happens next, usually launching buildPickImageIntent. The
		// selected bean has to be kept until handleCropImageResult runs.
		onImageChangeReady.run();
	}

	// 长按重命名只校验 root 和系统状态
	public void handleRenameLongClick(Context context, FragmentManager fragmentManager, SwitchSystemAdapter adapter, int position) {
		// A long press skips the loaded-item and UFS checks and shows no messages.
		// openRenameDialog still rejects items that are not loaded.
		if (!DataConstants.isIsRoot()) {
			return;
		}
		if (DataConstants.getSystemStatus() == 0 || 6 == DataConstants.getSystemStatus() || 7 == DataConstants.getSystemStatus()) {
			return;
		}
		openRenameDialog(context, fragmentManager, adapter, position);
	}

	// 打开重命名弹窗
	public void openRenameDialog(Context context, FragmentManager fragmentManager, SwitchSystemAdapter adapter, int position) {
		// The item is looked up again by position, so a stale position gives null and no dialog.
		SwitchSystemBean switchSystemBean = getAdapterItem(adapter, position);
		if (!isLoadedItem(switchSystemBean)) {
			return;
		}
		// This check matters because saveSystemName can only store the new name in rtempi.
		if (!DataConstants.isExistRtempi()) {
			MethodUtils.showSnackbar(context.getString(R.string.main_no_dual_system));
			return;
		}
		// The current name is passed as the prefilled text. The position is stored in the dialog
		// so that handleRenameResult can find the same row from the result bundle.
		InputDialog.newInstance(context.getString(com.base.common.R.string.base_common_please_input), "", switchSystemBean.getName(), position).show(fragmentManager);
	}

	// 重命名结果：更新 adapter 并保存系统名称
	public void handleRenameResult(Context context, SwitchSystemAdapter adapter, Bundle result) {
		// Results that are unconfirmed, have empty text, or point at a position no longer in the
		// list are dropped without a message.
		if (!result.getBoolean("confirmed")) {
			return;
		}
		String inputText = result.getString("input_text");
		// A missing position becomes -1, which getAdapterItem turns into null.
		int position = result.getInt("position", -1);
		if (TextUtils.isEmpty(inputText)) {
			return;
		}
		SwitchSystemBean systemBean = getAdapterItem(adapter, position);
		if (systemBean == null) {
			return;
		}
		// The bean is changed in place and only that row is redrawn. saveSystemName then writes
		// all five names, not just the edited one.
		systemBean.setName(inputText);
		adapter.notifyItemChanged(position);
		saveSystemName(context, adapter);
	}

	// 重启模式确认后播放激励视频，奖励回调通过后显示进度并启动切换服务
	public void handleSwitchRebootModeResult(Activity activity, Context context, FragmentManager progressFragmentManager, Bundle result) {
		// A missing confirmation flag reads as false, so the flow stops.
		if (!result.getBoolean(SwitchRebootModeDialog.KEY_CONFIRMED)) {
			return;
		}
		// The switch starts only when the rewarded video reports verification. A false result
		// leaves no dialog and no service started.
		ADUtils.showRewardVideoAD(activity, rewardVerify -> {
			if (rewardVerify) {
				// The dialog is opened with a maximum of 100. getCheckMessage later posts the real
				// maximum, partitionList size, through EventBus.
				ProgressDialog.newInstance(progressFragmentManager, context.getString(R.string.main_tip_title), context.getString(R.string.show4), 100, true).show(progressFragmentManager);
				// A missing index falls back to system 1, and a missing mode falls back to
				// REBOOT_MODE_SYSTEM.
				SwitchSystemService.start(context, result.getInt(SwitchRebootModeDialog.KEY_SYSTEM_INDEX, 1), result.getInt(SwitchRebootModeDialog.KEY_REBOOT_MODE, SwitchSystemService.REBOOT_MODE_SYSTEM));
			}
		});
	}

	// 相册选图 Intent
	public Intent buildPickImageIntent() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		return intent;
	}

	// 选图成功后进入裁剪
	public void handlePickImageResult(Context context, int resultCode, Intent data, SwitchSystemBean switchSystemBean, ActivityResultLauncher<Intent> imageCropLauncher) {
		// A cancelled pick, null data or a null Uri ends the flow quietly, without starting the
		// crop.
		if (resultCode == Activity.RESULT_OK && data != null) {
			Uri imageUri = data.getData();
			if (imageUri != null) {
				startCrop(context, switchSystemBean, imageUri, imageCropLauncher);
			}
		}
	}

	// 裁剪完成后保存图片，再执行刷新回调
	public void handleCropImageResult(int resultCode, Intent data, SwitchSystemBean switchSystemBean, int index, Runnable onImageChangeSuccess) {
		// UCrop.getOutput gives the output Uri from the crop result. When it is present, the
		// cropped file sits at the fixed cache path set in startCrop, which saveSystemImage reads.
		if (resultCode == Activity.RESULT_OK && data != null && UCrop.getOutput(data) != null) {
			// A null bean or an index below 0 skips both saving and the refresh callback.
			if (switchSystemBean != null && index >= 0) {
				saveSystemImage(switchSystemBean, index);
				if (onImageChangeSuccess != null) {
					onImageChangeSuccess.run();
				}
			}
		}
	}

	// A/B 分区切换提示
	public void showPartitionSwitchTip(Context context, FragmentManager fragmentManager, boolean switchA) {
		// Only shows an explanation. No slot change is made here.
		TipDialog.newInstance(context.getString(R.string.main_tip_title), context.getString(switchA ? R.string.main_tip_switch_a : R.string.main_tip_switch_b), Gravity.START).show(fragmentManager);
	}

	// 当前 item 是否已加载
	private boolean isLoadedItem(SwitchSystemBean switchSystemBean) {
		// Only initHomeItems sets loaded. Placeholder items from getDefaultListItems are never
		// loaded, so they fail every click check.
		return switchSystemBean != null && switchSystemBean.isLoaded();
	}

	// item 已加载且 root / ufs 校验通过
	private boolean checkLoadedItemRootAndUfs(Context context, SwitchSystemBean switchSystemBean) {
		// The item is checked first, so tapping an unloaded item never shows a root or UFS
		// snackbar.
		if (!isLoadedItem(switchSystemBean)) {
			return false;
		}
		return checkRootAndUfs(context);
	}

	// Root / UFS 校验，不通过时提示
	private boolean checkRootAndUfs(Context context) {
		// Root is checked before UFS, so a device lacking both sees only the root message.
		if (!DataConstants.isIsRoot()) {
			MethodUtils.showSnackbar(context.getString(R.string.main_disclaimer_item1));
			return false;
		}
		if (!DataConstants.isIsUFS()) {
			MethodUtils.showSnackbar(context.getString(R.string.main_disclaimer_not_ufs));
			return false;
		}
		return true;
	}

	// 默认列表数据
	public List<SwitchSystemBean> getDefaultListItems(Context context) {
		// Always builds exactly five items. The item at list position p gets index p+1, the number
		// used by the system status, the switch dialog and the service. saveSystemName and
		// initHomeItems depend on these five fixed positions.
		List<SwitchSystemBean> listItems = new ArrayList<>();
		SwitchSystemBean switchSystemBean0 = new SwitchSystemBean();
		SwitchSystemBean switchSystemBean1 = new SwitchSystemBean();
		SwitchSystemBean switchSystemBean2 = new SwitchSystemBean();
		SwitchSystemBean switchSystemBean3 = new SwitchSystemBean();
		SwitchSystemBean switchSystemBean4 = new SwitchSystemBean();
		listItems.add(switchSystemBean0);
		listItems.add(switchSystemBean1);
		listItems.add(switchSystemBean2);
		listItems.add(switchSystemBean3);
		listItems.add(switchSystemBean4);
		switchSystemBean0.setImageColorRes(com.base.common.R.color.base_common_C_ABABAB);
		switchSystemBean1.setImageColorRes(com.base.common.R.color.base_common_C_ABABAB);
		switchSystemBean2.setImageColorRes(com.base.common.R.color.base_common_C_ABABAB);
		switchSystemBean3.setImageColorRes(com.base.common.R.color.base_common_C_ABABAB);
		switchSystemBean4.setImageColorRes(com.base.common.R.color.base_common_C_ABABAB);
		switchSystemBean0.setIndex(1);
		switchSystemBean1.setIndex(2);
		switchSystemBean2.setIndex(3);
		switchSystemBean3.setIndex(4);
		switchSystemBean4.setIndex(5);
		// Default names put the 1-based system number into the main_switch_to_system text.
		switchSystemBean0.setName(context.getResources().getString(R.string.main_switch_to_system, 1));
		switchSystemBean1.setName(context.getResources().getString(R.string.main_switch_to_system, 2));
		switchSystemBean2.setName(context.getResources().getString(R.string.main_switch_to_system, 3));
		switchSystemBean3.setName(context.getResources().getString(R.string.main_switch_to_system, 4));
		switchSystemBean4.setName(context.getResources().getString(R.string.main_switch_to_system, 5));
		return listItems;
	}

	// 读取双系统状态值
	public void getSystemStatus() {
		// The first output line must be a plain integer. Otherwise Integer.parseInt throws
		// NumberFormatException, which is not caught here. Empty output and a missing rtempi both
		// store 7.
		if (DataConstants.isExistRtempi()) {
			List<String> list = Shell.cmd(NativeMethodUtils.getSystemStatus()).exec().getOut();
			if (!list.isEmpty()) {
				DataConstants.setSystemStatus(Integer.parseInt(list.get(0)));
				return;
			}
			DataConstants.setSystemStatus(7);
			return;
		}
		DataConstants.setSystemStatus(7);
	}

	// 读取配置的系统名称
	public SystemNameBean getSystemName() {
		// Only the first output line is parsed, as JSON. Malformed JSON and empty output both give
		// null, and initHomeItems then keeps the default names.
		List<String> out = Shell.cmd(DataConstants.getBusybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell1())).exec().getOut();
		if (!out.isEmpty()) {
			try {
				return new Gson().fromJson(out.get(0), SystemNameBean.class);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	// 读取自定义系统图标
	public SystemImageBean getRtempiSystemImage() {
		// Each of the five commands should print one file name on its first line. For each name
		// printed, the icon is copied from /mnt/rtempi/systemImage into the local image directory,
		// so the list can load it from a local path. Empty output leaves that field unset, and
		// that item gets no image path.
		SystemImageBean systemImageBean = new SystemImageBean();
		List<String> result0 = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell2()).exec().getOut();
		List<String> result1 = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell3()).exec().getOut();
		List<String> result2 = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell4()).exec().getOut();
		List<String> result3 = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell5()).exec().getOut();
		List<String> result4 = Shell.cmd(DataConstants.getBusybox() + NativeMethodUtils.getShell6()).exec().getOut();
		if (!result0.isEmpty()) {
			systemImageBean.setSystemImage0(result0.get(0));
			Shell.cmd("cp /mnt/rtempi/systemImage/" + systemImageBean.getSystemImage0() + " " + DataConstants.getSystemImage() + systemImageBean.getSystemImage0()).exec();
		}
		if (!result1.isEmpty()) {
			systemImageBean.setSystemImage1(result1.get(0));
			Shell.cmd("cp /mnt/rtempi/systemImage/" + systemImageBean.getSystemImage1() + " " + DataConstants.getSystemImage() + systemImageBean.getSystemImage1()).exec();
		}
		if (!result2.isEmpty()) {
			systemImageBean.setSystemImage2(result2.get(0));
			Shell.cmd("cp /mnt/rtempi/systemImage/" + systemImageBean.getSystemImage2() + " " + DataConstants.getSystemImage() + systemImageBean.getSystemImage2()).exec();
		}
		if (!result3.isEmpty()) {
			systemImageBean.setSystemImage3(result3.get(0));
			Shell.cmd("cp /mnt/rtempi/systemImage/" + systemImageBean.getSystemImage3() + " " + DataConstants.getSystemImage() + systemImageBean.getSystemImage3()).exec();
		}
		if (!result4.isEmpty()) {
			systemImageBean.setSystemImage4(result4.get(0));
			Shell.cmd("cp /mnt/rtempi/systemImage/" + systemImageBean.getSystemImage4() + " " + DataConstants.getSystemImage() + systemImageBean.getSystemImage4()).exec();
		}
		return systemImageBean;
	}

	// 检测系统 3-5 是否存在，并读取设备型号
	public void detectSystemsAndDevice() {
		// Each file is checked through a root-side SuFile, so a missing path simply gives false.
		existSystem3 = new SuFile(MethodUtils.decodeBase64(NativeMethodUtils.getShell7())).exists();
		existSystem4 = new SuFile(MethodUtils.decodeBase64(NativeMethodUtils.getShell8())).exists();
		existSystem5 = new SuFile(MethodUtils.decodeBase64(NativeMethodUtils.getShell9())).exists();
		// The device name comes from the first output line. Empty output keeps whatever value
		// DataConstants already held.
		List<String> list = Shell.cmd(NativeMethodUtils.getShell10()).exec().getOut();
		if (!list.isEmpty()) {
			DataConstants.setDevices(list.get(0));
		}
		// isOld is updated only when a device name is known, so with no name it keeps its earlier
		// value. A device counts as old when the checked file is absent.
		if (!TextUtils.isEmpty(DataConstants.getDevices())) {
			SuFile file = new SuFile(NativeMethodUtils.getShell11());
			DataConstants.setIsOld(!file.exists());
		}
	}

	// 主页item数据
	public List<SwitchSystemBean> initHomeItems(Context context, SystemNameBean systemNameBean, SystemImageBean systemImageBean) {
		// Starts from the placeholders, so any item not changed below stays gray, unloaded and
		// with its default name.
		List<SwitchSystemBean> listItems = getDefaultListItems(context);
		SwitchSystemBean switchSystemBean0 = listItems.get(0);
		SwitchSystemBean switchSystemBean1 = listItems.get(1);
		SwitchSystemBean switchSystemBean2 = listItems.get(2);
		SwitchSystemBean switchSystemBean3 = listItems.get(3);
		SwitchSystemBean switchSystemBean4 = listItems.get(4);
		// Items 1 and 2 turn green and loaded whenever rtempi exists. Items 3 to 5 also need their
		// existSystem flag, so with rtempi and only system 3 present, items 1 to 3 are clickable.
		if (DataConstants.isExistRtempi()) {
			switchSystemBean0.setImageColorRes(com.base.common.R.color.base_common_C_00BC1B);
			switchSystemBean1.setImageColorRes(com.base.common.R.color.base_common_C_00BC1B);
			switchSystemBean0.setLoaded(true);
			switchSystemBean1.setLoaded(true);
		}
		if (existSystem3) {
			switchSystemBean2.setImageColorRes(com.base.common.R.color.base_common_C_00BC1B);
			switchSystemBean2.setLoaded(true);
		}
		if (existSystem4) {
			switchSystemBean3.setImageColorRes(com.base.common.R.color.base_common_C_00BC1B);
			switchSystemBean3.setLoaded(true);
		}
		if (existSystem5) {
			switchSystemBean4.setImageColorRes(com.base.common.R.color.base_common_C_00BC1B);
			switchSystemBean4.setLoaded(true);
		}
		// 当前所在系统
		switch (DataConstants.getSystemStatus()) {
			// The red color for the running system is applied after the green, so it wins. Status
			// 3 turns list position 2, which is item 3, red. Statuses 0, 6 and 7 match no case and
			// color nothing. The red color is set even on an item that is not loaded.
			case 1:
				switchSystemBean0.setImageColorRes(com.base.common.R.color.base_common_C_FF6060);
				break;
			case 2:
				switchSystemBean1.setImageColorRes(com.base.common.R.color.base_common_C_FF6060);
				break;
			case 3:
				switchSystemBean2.setImageColorRes(com.base.common.R.color.base_common_C_FF6060);
				break;
			case 4:
				switchSystemBean3.setImageColorRes(com.base.common.R.color.base_common_C_FF6060);
				break;
			case 5:
				switchSystemBean4.setImageColorRes(com.base.common.R.color.base_common_C_FF6060);
				break;
		}
		// When a bean is present, all five names are taken from it and replace every default,
		// including those of systems that do not exist.
		if (systemNameBean != null) {
			switchSystemBean0.setName(systemNameBean.getSystem0Name());
			switchSystemBean1.setName(systemNameBean.getSystem1Name());
			switchSystemBean2.setName(systemNameBean.getSystem2Name());
			switchSystemBean3.setName(systemNameBean.getSystem3Name());
			switchSystemBean4.setName(systemNameBean.getSystem4Name());
		}
		// The path is the local image directory plus the file name, which is where
		// getRtempiSystemImage copied the file. Empty or null names leave that item without an
		// image.
		if (systemImageBean != null) {
			if (!TextUtils.isEmpty(systemImageBean.getSystemImage0())) {
				switchSystemBean0.setImagePath(DataConstants.getSystemImage() + systemImageBean.getSystemImage0());
			}
			if (!TextUtils.isEmpty(systemImageBean.getSystemImage1())) {
				switchSystemBean1.setImagePath(DataConstants.getSystemImage() + systemImageBean.getSystemImage1());
			}
			if (!TextUtils.isEmpty(systemImageBean.getSystemImage2())) {
				switchSystemBean2.setImagePath(DataConstants.getSystemImage() + systemImageBean.getSystemImage2());
			}
			if (!TextUtils.isEmpty(systemImageBean.getSystemImage3())) {
				switchSystemBean3.setImagePath(DataConstants.getSystemImage() + systemImageBean.getSystemImage3());
			}
			if (!TextUtils.isEmpty(systemImageBean.getSystemImage4())) {
				switchSystemBean4.setImagePath(DataConstants.getSystemImage() + systemImageBean.getSystemImage4());
			}
		}
		return listItems;
	}

	// 汇总所有系统名称，然后写入双系统的文件
	public void saveSystemName(Context context, SwitchSystemAdapter switchSystemAdapter) {
		// getItem(0) to getItem(4) need at least five items. This holds for lists built by
		// getDefaultListItems or initHomeItems.
		SystemNameBean systemNameBean = new SystemNameBean();
		systemNameBean.setSystem0Name(switchSystemAdapter.getItem(0).getName());
		systemNameBean.setSystem1Name(switchSystemAdapter.getItem(1).getName());
		systemNameBean.setSystem2Name(switchSystemAdapter.getItem(2).getName());
		systemNameBean.setSystem3Name(switchSystemAdapter.getItem(3).getName());
		systemNameBean.setSystem4Name(switchSystemAdapter.getItem(4).getName());
		// Gson writes the whole bean as one JSON line, so getSystemName can read it back from the
		// first output line.
		String jsonString = new Gson().toJson(systemNameBean);
		// Without rtempi nothing is written, and the new name stays only in the adapter until the
		// list is rebuilt.
		if (DataConstants.isExistRtempi()) {
			MethodUtils.mountRtempi();
			// 单引号包裹并转义，避免名称中的字符被 shell 解释
			String quotedJson = "'" + jsonString.replace("'", "'\\''") + "'";
			// The commands run in order in one job: create the directory, overwrite systemName.txt
			// through echo, then run the closing native command. A name such as It's becomes
			// It'\''s inside the outer quotes, so the apostrophe ends one quoted part, is added as
			// an escaped literal, and a new quoted part begins.
			Shell.cmd(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/systemName", "echo " + quotedJson + " > /mnt/rtempi/systemName/systemName.txt", NativeMethodUtils.getShell12()).exec();
		} else {
			MethodUtils.showSnackbar(context.getResources().getString(R.string.main_no_dual_system));
		}
	}

	// 获取需要切换的分区：排除列表中的分区和已挂载的分区
	public void getPartitionList(List<String> partitionStringList) {
		// Cleared on each call, so repeated checks replace the list rather than adding to it.
		partitionList.clear();
		for (String partition : partitionStringList) {
			// Names in this list are never flashed, whatever their mount state. The match is exact
			// and case-sensitive, so "OP" is skipped while "op" goes on to the mount check.
			switch (partition) {
				case "oplusreserve1":
				case "oplusreserve2":
				case "oplusreserve3":
				case "oplusreserve4":
				case "oplusreserve5":
				case "opporeserve1":
				case "opporeserve2":
				case "opporeserve3":
				case "opporeserve4":
				case "opporeserve5":
				case "fsc":
				case "ocdt":
				case "cache":
				case "oppodycnvbk":
				case "oplusdycnvbk":
				case "mdm1m9kefs1":
				case "mdm1m9kefs2":
				case "mdm1m9kefs3":
				case "mdm1oemnvbktmp":
				case "mdm1m9kefsc":
				case "misc":
				case "fsg":
				case "modemst1":
				case "frp":
				case "modemst2":
				case "nvcfg":
				case "nvram":
				case "param":
				case "private":
				case "mmcblk0":
				case "oplusstanvbk_a":
				case "oplusstanvbk_b":
				case "oppostanvbk":
				case "sharedspace":
				case "pe":
				case "esp":
				case "mindowsesp":
				case "sda":
				case "sdb":
				case "sdc":
				case "sdd":
				case "sde":
				case "sdf":
				case "sdg":
				case "sdh":
				case "mindowsdat":
				case "mindowswin":
				case "win":
				case "rawdump":
				case "metadata":
				case "OP":
				case "OP_a":
				case "OP_b":
				case "protect1":
				case "protect2":
				case "rtempi":
				case "rannki":
				case "userdata_ext":
				case "super2":
				case "super3":
				case "super4":
				case "super5":
				case "super":
				case "modem":
				case "modem_a":
				case "modem_b":
				case "modem_a2":
				case "modem_a3":
				case "modem_a4":
				case "modem_a5":
				case "modem_b2":
				case "modem_b3":
				case "modem_b4":
				case "modem_b5":
				case "modem2":
				case "modem3":
				case "modem4":
				case "modem5":
				case "cust":
				case "cust2":
				case "cust3":
				case "cust4":
				case "cust5":
				case "odm":
				case "odm_a":
				case "odm_b":
				case "persist":
				case "persist2":
				case "persist3":
				case "persist4":
				case "persist5":
				case "system":
				case "system_a":
				case "system_b":
				case "system_a2":
				case "system_a3":
				case "system_a4":
				case "system_a5":
				case "system_b2":
				case "system_b3":
				case "system_b4":
				case "system_b5":
				case "system2":
				case "system3":
				case "system4":
				case "system5":
				case "system_ext":
				case "system_ext_a":
				case "system_ext_b":
				case "userdata":
				case "vendor":
				case "vendor_a":
				case "vendor_b":
				case "vendor_a2":
				case "vendor_a3":
				case "vendor_a4":
				case "vendor_a5":
				case "vendor_b2":
				case "vendor_b3":
				case "vendor_b4":
				case "vendor_b5":
				case "userdata_a":
				case "userdata_b":
				case "product_a":
				case "product_b":
				case "product":
				case "vendor2":
				case "vendor3":
				case "vendor4":
				case "vendor5":
				case "DRIVER": {
					break;
				}

				default:
					// For any other name, a one-line script running grep -w over /proc/mounts is
					// written under the nitiFile directory, run through toybox with a decoded
					// prefix, and then deleted. -w matches only whole words, and the underscore
					// counts as part of a word, so "boot" does not match a line that only contains
					// "boot_a".
					SuFile source = new SuFile(DataConstants.getNitiFile() + "MountPartitionActivity_adapter_cat_" + partition + ".sh");
					MethodUtils.fileWriter(source.getPath(), DataConstants.getBusybox() + "cat /proc/mounts | grep -w " + partition);
					List<String> result = Shell.cmd(DataConstants.getToybox() + MethodUtils.decodeBase64(NativeMethodUtils.getShell37()) + "sh " + source.getPath()).exec().getOut();
					// No output means the partition is not mounted, so it is queued for flashing.
					// Any matching line keeps it out.
					if (result.isEmpty()) {
						partitionList.add(partition);
					}
					// The script is deleted whether or not the partition turned out to be mounted.
					source.delete();
					break;
			}
		}
	}

	// 校验
	public String getCheckMessage(Context context, int position) {
		// Partitions are listed, and the two progress events posted, before any check. Even a call
		// that fails therefore resets progress and replaces partitionList.
		getPartitionList(Shell.cmd("ls " + DataConstants.getByName()).exec().getOut());
		progress = 0;
		EventBus.getDefault().post(ProgressEventBean.updateProgress(progress));
		EventBus.getDefault().post(ProgressEventBean.updateMax(partitionList.size()));
		// The busybox prefix is joined directly to command words elsewhere, so trim removes its
		// trailing whitespace before it is checked as a file path.
		if (!new SuFile(DataConstants.getBusybox().trim()).exists()) {
			// 找不到 busybox 文件
			return context.getResources().getString(R.string.show6);
		} else if (position <= 0) {
			// Target systems are numbered from 1, so 0 and negative positions are rejected before
			// anything is mounted.
			return context.getResources().getString(R.string.show7);
		} else {
			MethodUtils.mountRtempi();
			// One job creates the whole tree: devices, system1 to system5, hyou and hyou1 to
			// hyou5. mkdir -p does not fail when the directories already exist, so repeated checks
			// work.
			Shell.cmd(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/devices", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system1", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system2", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system3", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system4", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system5", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou1", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou2", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou3", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou4", DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/hyou5").exec();
			newSystem = 0;
			// The first match in ascending order wins. With start markers in system2 and system4,
			// newSystem becomes 2.
			if (new SuFile("/mnt/rtempi/system_rom/system1/start").exists()) {
				newSystem = 1;
			} else if (new SuFile("/mnt/rtempi/system_rom/system2/start").exists()) {
				newSystem = 2;
			} else if (new SuFile("/mnt/rtempi/system_rom/system3/start").exists()) {
				newSystem = 3;
			} else if (new SuFile("/mnt/rtempi/system_rom/system4/start").exists()) {
				newSystem = 4;
			} else if (new SuFile("/mnt/rtempi/system_rom/system5/start").exists()) {
				newSystem = 5;
			}
			// With no marker, the method returns show8 before anything is deleted.
			if (newSystem == 0) {
				// 没有找到带 start 标记的系统目录
				return context.getResources().getString(R.string.show8);
			} else {
				// 清空该系统目录下的镜像
				Shell.cmd("rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
						DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
				// Non-MTK devices can merge up to six images, a to f, from twelve part names. The
				// MTK branch below handles only image c.
				if (!DataConstants.getIsMtkCPU()) {
					// The array holds pairs: indexes 0 and 1 build image a, 2 and 3 build b, and
					// so on up to 10 and 11 for f. All twelve entries are read for every non-MTK
					// device, so the array must have at least twelve.
					String[] sisutemu = NativeMethodUtils.getShell228(position);
					String sisutemua0 = sisutemu[0];
					String sisutemua1 = sisutemu[1];
					String sisutemub0 = sisutemu[2];
					String sisutemub1 = sisutemu[3];
					String sisutemuc0 = sisutemu[4];
					String sisutemuc1 = sisutemu[5];
					String sisutemud0 = sisutemu[6];
					String sisutemud1 = sisutemu[7];
					String sisutemue0 = sisutemu[8];
					String sisutemue1 = sisutemu[9];
					String sisutemuf0 = sisutemu[10];
					String sisutemuf1 = sisutemu[11];

					// 校验分卷文件是否存在
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemua0).exists()) {
						return context.getResources().getString(R.string.show9);
					}
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemua1).exists()) {
						return context.getResources().getString(R.string.show9);
					}
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemub0).exists()) {
						return context.getResources().getString(R.string.show10);
					}
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemub1).exists()) {
						return context.getResources().getString(R.string.show10);
					}
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemuc0).exists()) {
						return context.getResources().getString(R.string.show11);
					}
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemuc1).exists()) {
						return context.getResources().getString(R.string.show11);
					}
					// These eight names need no image d. The same set appears at the d merge below
					// and in the first branch of writePartitionTable, which writes only three
					// images.
					if (!"Xperia1III".equals(DataConstants.getDevices()) && !"Xperia1II".equals(DataConstants.getDevices()) && !"XperiaPRO-I".equals(DataConstants.getDevices()) && !"Xperia5II".equals(DataConstants.getDevices()) && !"xz2".equals(DataConstants.getDevices()) && !"XperiaXZ1".equals(DataConstants.getDevices()) && !"Xperia1IV".equals(DataConstants.getDevices()) && !"V2046A".equals(DataConstants.getDevices())) {
						if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemud0).exists()) {
							return context.getResources().getString(R.string.show12);
						}
						if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemud1).exists()) {
							return context.getResources().getString(R.string.show12);
						}
					}
					// These eighteen names need no images e and f. They are the eight above plus
					// ten that writePartitionTable's second branch serves with four images. Any
					// device named in neither list must provide all six.
					if (!"Xperia1III".equals(DataConstants.getDevices())
					&& !"Xperia1II".equals(DataConstants.getDevices())
					&& !"XperiaPRO-I".equals(DataConstants.getDevices())
					&& !"Xperia5II".equals(DataConstants.getDevices())
					&& !"xz2".equals(DataConstants.getDevices())
					&& !"XperiaXZ1".equals(DataConstants.getDevices())
					&& !"Xperia1IV".equals(DataConstants.getDevices())
					&& !"V2046A".equals(DataConstants.getDevices())
					&& !"p20".equals(DataConstants.getDevices())
					&& !"honor10".equals(DataConstants.getDevices())
					&& !"p10".equals(DataConstants.getDevices())
					&& !"mate20pro".equals(DataConstants.getDevices())
					&& !"s20u".equals(DataConstants.getDevices())
					&& !"a9s".equals(DataConstants.getDevices())
					&& !"Note10Plus5G".equals(DataConstants.getDevices())
					&& !"A70".equals(DataConstants.getDevices())
					&& !"s9+".equals(DataConstants.getDevices())
					&& !"NX809J".equals(DataConstants.getDevices())) {
						if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemue0).exists()) {
							return context.getResources().getString(R.string.show13);
						}
						if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemue1).exists()) {
							return context.getResources().getString(R.string.show13);
						}
						if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemuf0).exists()) {
							return context.getResources().getString(R.string.show14);
						}
						if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemuf1).exists()) {
							return context.getResources().getString(R.string.show14);
						}
					}
					// 合并分卷并解压
					Shell.cmd(
							DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemua0 + " /mnt/rtempi/system_rom/hyou/" + sisutemua1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemua.gz",
							DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemua.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemua").exec();
					// Each merged image must exist and be non-empty, because a failed cat or gzip
					// leaves a missing or zero-length file. On failure, that image's .gz and
					// output are removed, the marked system directory is emptied with its start
					// marker restored, and show15 is returned. For example, position 3 merges into
					// hyou3/sisutemua.gz and unpacks to hyou3/sisutemua.
					SuFile sisutemuaCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemua");
					if (!sisutemuaCheck.exists() || sisutemuaCheck.length() <= 0) {
						Shell.cmd(
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemua.gz",
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemua",
								"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
								DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
						return context.getResources().getString(R.string.show15);
					}
					Shell.cmd(
							DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemub0 + " /mnt/rtempi/system_rom/hyou/" + sisutemub1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemub.gz",
							DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemub.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemub").exec();
					// Image b follows the same merge, check and rollback pattern, and is started
					// only after a has passed.
					SuFile sisutemubCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemub");
					if (!sisutemubCheck.exists() || sisutemubCheck.length() <= 0) {
						Shell.cmd(
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemub.gz",
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemub",
								"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
								DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
						return context.getResources().getString(R.string.show15);
					}
					Shell.cmd(
							DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemuc0 + " /mnt/rtempi/system_rom/hyou/" + sisutemuc1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz",
							DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc").exec();
					// Image c is needed by every device group, including MTK, so it is merged here
					// unconditionally.
					SuFile sisutemucCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemuc");
					if (!sisutemucCheck.exists() || sisutemucCheck.length() <= 0) {
						Shell.cmd(
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz",
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc",
								"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
								DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
						return context.getResources().getString(R.string.show15);
					}
					// The d merge uses the same eight-name list as the d existence check, so only
					// parts already found are merged.
					if (!"Xperia1III".equals(DataConstants.getDevices()) && !"Xperia1II".equals(DataConstants.getDevices()) && !"XperiaPRO-I".equals(DataConstants.getDevices()) && !"Xperia5II".equals(DataConstants.getDevices()) && !"xz2".equals(DataConstants.getDevices()) && !"XperiaXZ1".equals(DataConstants.getDevices()) && !"Xperia1IV".equals(DataConstants.getDevices()) && !"V2046A".equals(DataConstants.getDevices())) {
						Shell.cmd(
								DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemud0 + " /mnt/rtempi/system_rom/hyou/" + sisutemud1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemud.gz",
								DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemud.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemud").exec();
						SuFile sisutemudCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemud");
						if (!sisutemudCheck.exists() || sisutemudCheck.length() <= 0) {
							Shell.cmd(
									"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemud.gz",
									"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemud",
									"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
									DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
							return context.getResources().getString(R.string.show15);
						}
					}
					// Both e and f are merged inside this block, and the device set matches the e
					// and f existence check above. f is started only after e has passed.
					if (!"Xperia1III".equals(DataConstants.getDevices())
					&& !"Xperia1II".equals(DataConstants.getDevices())
					&& !"XperiaPRO-I".equals(DataConstants.getDevices())
					&& !"Xperia5II".equals(DataConstants.getDevices())
					&& !"xz2".equals(DataConstants.getDevices())
					&& !"XperiaXZ1".equals(DataConstants.getDevices())
					&& !"p20".equals(DataConstants.getDevices())
					&& !"honor10".equals(DataConstants.getDevices())
					&& !"p10".equals(DataConstants.getDevices())
					&& !"mate20pro".equals(DataConstants.getDevices())
					&& !"s20u".equals(DataConstants.getDevices())
					&& !"a9s".equals(DataConstants.getDevices())
					&& !"Note10Plus5G".equals(DataConstants.getDevices())
					&& !"A70".equals(DataConstants.getDevices())
					&& !"s9+".equals(DataConstants.getDevices())
					&& !"Xperia1IV".equals(DataConstants.getDevices())
					&& !"NX809J".equals(DataConstants.getDevices())
					&& !"V2046A".equals(DataConstants.getDevices())) {
						Shell.cmd(
								DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemue0 + " /mnt/rtempi/system_rom/hyou/" + sisutemue1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemue.gz",
								DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemue.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemue").exec();
						SuFile sisutemueCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemue");
						if (!sisutemueCheck.exists() || sisutemueCheck.length() <= 0) {
							Shell.cmd(
									"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemue.gz",
									"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemue",
									"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
									DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
							return context.getResources().getString(R.string.show15);
						}
					Shell.cmd(
							DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemuf0 + " /mnt/rtempi/system_rom/hyou/" + sisutemuf1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf.gz",
							DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf").exec();
					// A rollback for f still empties the marked system directory and restores its
					// start marker, like every other image.
					SuFile sisutemufCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemuf");
					if (!sisutemufCheck.exists() || sisutemufCheck.length() <= 0) {
							Shell.cmd(
									"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf.gz",
									"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf",
									"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
									DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
							return context.getResources().getString(R.string.show15);
						}
					}
					// On success the .gz files and the old start marker are removed. The extracted sisutemua to
					// sisutemuf stay for writePartitionTable, which deletes them after writing.
					Shell.cmd(
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemua.gz",
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemub.gz",
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz",
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemud.gz",
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemue.gz",
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf.gz",
							"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/start",
							DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + position + "/start").exec();
				} else {
					// MTK devices use only entries 4 and 5, which form image c. Only sisutemuc is
					// left for writePartitionTable's MTK branch.
					String[] sisutemu = NativeMethodUtils.getShell228(position);
					String sisutemuc0 = sisutemu[4];
					String sisutemuc1 = sisutemu[5];
					// 校验分卷文件是否存在
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemuc0).exists()) {
						return context.getResources().getString(R.string.show11);
					}
					if (!new SuFile("/mnt/rtempi/system_rom/hyou/" + sisutemuc1).exists()) {
						return context.getResources().getString(R.string.show11);
					}
					// 合并分卷并解压
					Shell.cmd(
							DataConstants.getBusybox() + "cat /mnt/rtempi/system_rom/hyou/" + sisutemuc0 + " /mnt/rtempi/system_rom/hyou/" + sisutemuc1 + " > /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz",
							DataConstants.getBusybox() + "gzip -dc /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz > /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc").exec();
					SuFile sisutemucCheck = new SuFile("/mnt/rtempi/system_rom/hyou" + position + "/sisutemuc");
					if (!sisutemucCheck.exists() || sisutemucCheck.length() <= 0) {
						Shell.cmd(
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz",
								"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc",
								"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/*",
								DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + newSystem + "/start").exec();
						return context.getResources().getString(R.string.show15);
					}
					// On success, the start marker moves from system<newSystem> to
					// system<position>. The .gz file is removed while the unpacked image is kept.
					Shell.cmd(
							"rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc.gz",
							"rm -rf /mnt/rtempi/system_rom/system" + newSystem + "/start",
							DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/system_rom/system" + position + "/start").exec();
				}
			}
		}
		// An empty string signals success. Every failure path returns a non-empty message.
		return "";
	}

	// 刷入所有分区
	public void imgSwitch(int position) {
		// For each partition, the current contents are copied by dd to
		// system<newSystem>/<name>.img, then system<position>/<name>.img is written onto the
		// partition, then that source image is deleted. With newSystem 1, position 2 and partition
		// boot, backup goes to system1/boot.img and the flash reads system2/boot.img. The backup
		// must come first, or the running contents would be overwritten before being saved.
		for (String partition : partitionList) {
			// The count goes up before posting, so the last event equals partitionList size and
			// fills the bar.
			progress = progress + 1;
			EventBus.getDefault().post(ProgressEventBean.updateProgress(progress));
			// 备份
			Shell.cmd(
					DataConstants.getBusybox() + "dd if=" + DataConstants.getByName() + partition + " of=/mnt/rtempi/system_rom/system" + newSystem + "/" + partition + ".img" + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
					// 刷入
					DataConstants.getBusybox() + "dd if=/mnt/rtempi/system_rom/system" + position + "/" + partition + ".img of=" + DataConstants.getByName() + partition + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
					// 刷入后删除临时文件
					"rm -rf /mnt/rtempi/system_rom/system" + position + "/" + partition + ".img").exec();
		}
		// sync writes out pending data, and writing 3 to drop_caches then frees the page cache,
		// dentries and inodes. Later reads of the flashed partitions therefore come from the
		// device.
		Shell.cmd("sync && echo 3 > /proc/sys/vm/drop_caches").exec();
	}

	// 写入分区
	public void writePartitionTable(int position) {
		// The device groups here must match those in getCheckMessage: eight names write images a
		// to c, ten names write a to d, every other non-MTK device writes a to f, and MTK writes
		// only c. Each rm line ends with a newline, so the single string forms a multi-line
		// script. The unpacked images are deleted after they are written.
		if (!DataConstants.getIsMtkCPU()) {
			if ("Xperia1III".equals(DataConstants.getDevices()) || "Xperia1II".equals(DataConstants.getDevices()) || "XperiaPRO-I".equals(DataConstants.getDevices()) || "Xperia5II".equals(DataConstants.getDevices()) || "xz2".equals(DataConstants.getDevices()) || "XperiaXZ1".equals(DataConstants.getDevices()) || "Xperia1IV".equals(DataConstants.getDevices()) || "V2046A".equals(DataConstants.getDevices())) {
				// One write piece is appended per image, each built from the nitiFile directory,
				// the native head piece, the position and the matching end piece.
				Shell.cmd(
						DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSda() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdb() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdc()
								+ "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemua\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemub\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc\n").exec();
			} else if ("p20".equals(DataConstants.getDevices()) || "honor10".equals(DataConstants.getDevices()) || "p10".equals(DataConstants.getDevices()) || "mate20pro".equals(DataConstants.getDevices()) || "s20u".equals(DataConstants.getDevices()) || "a9s".equals(DataConstants.getDevices()) || "Note10Plus5G".equals(DataConstants.getDevices()) || "A70".equals(DataConstants.getDevices()) || "s9+".equals(DataConstants.getDevices()) || "NX809J".equals(DataConstants.getDevices())) {
				Shell.cmd(
						DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSda() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdb() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdc() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdd()
								+ "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemua\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemub\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemud\n").exec();
			} else {
				Shell.cmd(
						DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSda() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdb() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdc() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdd() +
								DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSde() + DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdf() + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemua\n"
								+ "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemub\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemud\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemue\n" + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuf\n").exec();
			}
		} else {
			// MTK writes and deletes only sisutemuc, which is the one image the MTK branch of
			// getCheckMessage unpacks.
			Shell.cmd(
					DataConstants.getNitiFile() + NativeMethodUtils.getDDifHead() + position + NativeMethodUtils.getDDifEndSdcMTK() + "rm -rf /mnt/rtempi/system_rom/hyou" + position + "/sisutemuc\n").exec();
		}
	}

	// 裁剪图片
	public void startCrop(Context context, SwitchSystemBean switchSystemBean, Uri imageUri, ActivityResultLauncher<Intent> imageCropLauncher) {
		// With no bean there would be nowhere to store the result, so no crop is launched.
		if (switchSystemBean == null) {
			return;
		}
		// A fixed destination is used, so each crop overwrites the previous one. saveSystemImage
		// reads exactly this path.
		Uri destinationUri = Uri.fromFile(new File(DataConstants.getCacheFileDir() + "/cacheSystemPicture.png"));
		UCrop.Options options = new UCrop.Options();
		options.setCircleDimmedLayer(true);                                                                                                     // 圆形裁剪
		options.setShowCropGrid(false);                                                                                                         // 是否显示裁剪栅格
		options.setStatusBarLight(false);                                                                                                       // 状态栏不使用浅色样式
		options.setNavigationBarLight(false);                                                                                                   // 导航栏不使用浅色样式
		options.setCompressionFormat(Bitmap.CompressFormat.PNG);
		options.setCropFrameColor(context.getResources().getColor(com.base.common.R.color.base_common_transparent, null));                      // 裁剪框颜色
		options.setDimmedLayerColor(context.getResources().getColor(com.base.common.R.color.base_common_C_1f2635, null));                       // 裁剪框外背景
		// PNG is lossless, and Android ignores the quality value for PNG, so 100 has no effect on
		// the output.
		options.setCompressionQuality(100);
		options.setHideBottomControls(true);                                                                                                 // 是否隐藏底部旋转控件
		options.setToolbarColor(context.getResources().getColor(com.base.common.R.color.base_common_C_1f2635, null));                           // 标题栏背景色
		options.setToolbarWidgetColor(context.getResources().getColor(com.base.common.R.color.base_common_white, null));                        // 标题栏文字/图标颜色
		// A 1:1 ratio with at most 512 by 512 pixels keeps icons square and small. The result
		// returns through the launcher to handleCropImageResult.
		Intent intent = UCrop.of(imageUri, destinationUri)
				.withAspectRatio(1, 1)                                                                                                             // 裁剪比例为 1:1
				.withMaxResultSize(512, 512)                                                                                                       // 最大输出尺寸
				.withOptions(options)
				.getIntent(context);
		imageCropLauncher.launch(intent);
	}

	// 保存裁剪后的系统图片，并替换该系统原有的图片
	public void saveSystemImage(SwitchSystemBean switchSystemBean, int index) {
		if (switchSystemBean == null) {
			return;
		}
		String fromFilePath = DataConstants.getCacheFileDir() + "/cacheSystemPicture.png";
		// The new name is the current time in milliseconds plus the extension after the last dot
		// of the cache path, for example 123456789.png. Each save gets a fresh name, and the old
		// one is still found through <index>.txt.
		File toFile = new File(DataConstants.getSystemImage() + Calendar.getInstance().getTimeInMillis() + fromFilePath.substring(fromFilePath.lastIndexOf(".")));
		MethodUtils.copyFileUsingStream(fromFilePath, toFile.getPath());
		// rtempi is mounted before anything under /mnt/rtempi is created or read.
		MethodUtils.mountRtempi();
		Shell.cmd(DataConstants.getBusybox() + "mkdir -p /mnt/rtempi/systemImage").exec();
		// <index>.txt holds the file name currently used for that index. If it has a first line,
		// that file is removed both from rtempi and from the local directory before the new one is
		// recorded. Empty output means there was no earlier image.
		List<String> result = Shell.cmd(DataConstants.getBusybox() + "cat /mnt/rtempi/systemImage/" + index + ".txt").exec().getOut();
		if (!result.isEmpty()) {
			Shell.cmd("rm -rf /mnt/rtempi/systemImage/" + result.get(0)).exec();
			File file = new File(DataConstants.getSystemImage() + result.get(0));
			file.delete();
		}
		// dd copies the cropped cache file into rtempi under the new name. echo then overwrites
		// <index>.txt, so only the new name remains recorded.
		Shell.cmd(
				DataConstants.getBusybox() + "dd if=" + fromFilePath + " of=/mnt/rtempi/systemImage/" + toFile.getName() + MethodUtils.decodeBase64(NativeMethodUtils.getShell39()),
				"echo \"" + toFile.getName() + "\" > /mnt/rtempi/systemImage/" + index + ".txt").exec();
		// Ends with the same native command that closes saveSystemName and getRtempiInfo.
		Shell.cmd(NativeMethodUtils.getShell12()).exec();
	}

	// 在后台线程读取双系统信息，结果通过回调返回
	public void getRtempiInfo(SwitchFragmentViewModel.RtempiInfoCallback callback) {
		// The whole read runs inside ThreadUtils.execute. callback.onResult is called straight
		// from that task, for both the null and the filled result.
		ThreadUtils.execute(() -> {
			if (!DataConstants.isExistRtempi()) {
				// Without rtempi no shell reads run, and the caller receives null.
				callback.onResult(null);
				return;
			}
			RtempiInfoBean rtempiInfo = new RtempiInfoBean();
			// Mounting comes first because every later read uses /mnt/rtempi. Status, names and
			// icons are read next. detectSystemsAndDevice then sets the existSystem flags that
			// initHomeItems needs when the bean reaches updateRtempiInfo.
			MethodUtils.mountRtempi();
			DataConstants.getSystemInitBean(true);
			getSystemStatus();
			rtempiInfo.setReadSystemNameBean(getSystemName());
			rtempiInfo.setSystemImageBean(getRtempiSystemImage());
			detectSystemsAndDevice();
			// Runs after all reads and before the result is delivered, the same command that ends
			// saveSystemName and saveSystemImage.
			Shell.cmd(NativeMethodUtils.getShell12()).exec();
			callback.onResult(rtempiInfo);
		});
	}
}
