/*
 * Base view model that checks the server for a newer app version and reacts to the result.
 * checkAppVersion reads the installed version name and asks the model for version info, tied to
 * the lifecycle provider. It compares the two with compareVersion and records in DatCenter whether
 * an update exists. It then opens a download dialog, or, for a manual check only, an "already
 * latest" dialog. A response that does not succeed causes no action, and a network error shows a
 * toast only when the check was manual.
 */
package com.cyrotor.ceh.ui.cmn;

import android.app.Application;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.cyrotor.ceh.R;
import com.cyrotor.ceh.base.DatCenter;
import com.cyrotor.ceh.cmn.dlg.SingleBtnDlg;
import com.cyrotor.ceh.entity.VersionInfo;
import com.cyrotor.core.base.mvvm.BaseVm;
import com.cyrotor.core.cmc.base.BaseResp;
import com.cyrotor.core.cmc.rxjava.CmnObzv;
import com.cyrotor.core.cmc.rxjava.RxUtils;
import com.cyrotor.core.kits.AppUtil;
import com.cyrotor.core.kits.Kits;
import com.cyrotor.core.kits.ToastKits;
import com.cyrotor.core.kits.ViewKits;

public abstract class CmnVm<M extends CmnMdl> extends BaseVm<M> {

    public CmnVm(Application application) {
        super(application);
    }

    public CmnVm(Application application, M model) {
        super(application, model);
    }



    // ------------------------------- check version dialog
    public void checkAppVersion(boolean isManual) {
        String currentVersion = AppUtil.getVersionName(getContext());
        // The subscription is bound to getLifecycleProvider() through RxUtils before the thread
        // transformer is applied.
        model.checkVersion(currentVersion).compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.io_main())
                .subscribe(new CmnObzv<BaseResp<VersionInfo>>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Automatic checks stay silent on errors; a manual check passes the error
                        // text and the net_error string resource to the toast.
                        if (isManual) {
                            ToastKits.showShort(errorMsg, R.string.net_error);
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResp<VersionInfo> o) {
                        if (o.succeed()) {
                            VersionInfo result = o.result;
                            // If either version string is null there is nothing to compare, so the
                            // app is treated as up to date.
                            if (currentVersion != null && result.version != null) {
                                // An installed version equal to or newer than the server's means
                                // no update. For example, installed 1.2.10 against server 1.2.9
                                // compares 10 with 9 in the third segment and returns 1.
                                if (compareVersion(currentVersion, result.version) >= 0) {
                                    DatCenter.getInstance().setHasNewVersion(false);
                                    if (isManual) {
                                        showLatestVersionDialog(result);
                                    }
                                } else {
                                    DatCenter.getInstance().setHasNewVersion(true);
                                    // A server status of 1 marks the update as forced.
                                    showDownloadDialog(result, result.status == 1);
                                }
                            } else {
                                DatCenter.getInstance().setHasNewVersion(false);
                                if (isManual) {
                                    showLatestVersionDialog(result);
                                }
                            }
                        }
                    }
                });
    }

    private static int compareVersion(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i].replaceAll("\\D", "") : "";
            String sb = i < pb.length ? pb[i].replaceAll("\\D", "") : "";
            // A segment with more digits than a long holds makes parseLong throw
            // NumberFormatException.
            long x = sa.isEmpty() ? 0 : Long.parseLong(sa);
            long y = sb.isEmpty() ? 0 : Long.parseLong(sb);
            if (x != y) {
                return Long.compare(x, y);
            }
        }
        return 0;
    }

    /**
     * Created on first use and reused afterwards, so its title keeps the version name read at
     * creation time.
     */
    private SingleBtnDlg latestVersionDialog;

    /**
     * show version is latest dialog
     */
    private void showLatestVersionDialog(VersionInfo versionInfo) {
        if (latestVersionDialog == null) {
            String versionName = AppUtil.getVersionName(getContext());
            latestVersionDialog = new SingleBtnDlg(getContext(), "V" + versionName
                    , Kits.getStringRes(R.string.version_latest)
                    , Kits.getStringRes(R.string.confirm)
                    , null, 0);
        }
        latestVersionDialog.show();
        // The dialog is widened to match the parent each time it is shown.
        ViewKits.setDialogWidthMatchParent(getContext(), latestVersionDialog);
    }

    /**
     * show app download dialog
     */
    private void showDownloadDialog(VersionInfo versionInfo, boolean isForceUpdate) {
        // The download-only task uses the server version in the title, the description as content
        // and the url as the download source.
        DownloadBuilder builder = AllenVersionChecker.getInstance().downloadOnly(
                UIData.create().setTitle("更新版本: v" + versionInfo.version)
                        .setContent(versionInfo.description)
                        .setDownloadUrl(versionInfo.url));
        // For a forced update a listener is registered that shows a toast saying an update is
        // required.
        if (isForceUpdate) {
            builder.setForceUpdateListener(() -> ToastKits.showShort("需要强制更新"));
        }
        // Starts the library's dialog and download flow with this view model's context.
        builder.executeMission(getContext());
    }
    // ------------------------------- check version dialog
}
