/*
 * Runs when permission is granted for a play tap on a VoiceHomeTwoActivity history row. If
 * checkUsageLimit(1041, true) passes, playVoice toggles the record's TTS audio and
 * reportLimitUsage is then called. The activity's voicePlayer and activeVoicePlayView hold the
 * playback state shared by all rows. Audio plays from a cached WAV file, or it is downloaded first
 * through VoiceDownloadTwoCallback.
 */
package app.ui.click;

import android.view.View;

import com.hd.trans.db.bean.TranslateRecord;
import com.hd.trans.network.PreferenceMgr;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity;
import com.hd.trans.ui.activity.VoiceHomeTwoActivity.ItemEditListener;
import com.hd.trans.widgets.VoicePlayView;

import java.io.File;
import java.util.Locale;

import app.util4.FileUtils2;
import app.util4.PermissionCallback;
import app.util4.StringUtil;
import app.util4.ToastHelper;

public class PlayVoiceTwoAction implements PermissionCallback {
    public final ItemEditListener owner;
    public final View view;
    public final int position;

    public PlayVoiceTwoAction(ItemEditListener itemEditListener, View view, int position) {
        this.owner = itemEditListener;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onGranted() {
        if (owner.activity.checkUsageLimit(1041, true)) {

            playVoice(owner.activity, (VoicePlayView) view, position);

            // reportLimitUsage runs whenever the limit check passed, even when playVoice returned
            // early without playing anything.
            owner.activity.reportLimitUsage();
        }
    }

    // Plays the record's TTS audio, downloading it first when no cached file exists.
    private void playVoice(VoiceHomeTwoActivity activity, VoicePlayView playView, int position) {
        // A view that is loading ignores taps until VoiceDownloadTwoCallback settles it.
        if (playView == null || playView.isLoading()) {
            return;
        }
        TranslateRecord item = (TranslateRecord) activity.recordAdapter.getItem(position);
        if (item == null || StringUtil.isEmpty(item.getContentTranslate())) {
            return;
        }
        String triggerTime = String.valueOf(item.getTriggerTime());
        // A reversed record is spoken in its source language and any other record in its target
        // language. A language without a TTS code cannot be played.
        if (StringUtil.isEmpty((item.getIsReverse() ? item.getLanguageFrom() : item.getLanguageTo())
                .getTtsCode())) {
            ToastHelper.showToast("该语言暂不支持语音播放");
            return;
        }
        if (activity.voicePlayer.isPlaying()) {
            activity.voicePlayer.stopPlay();
            VoicePlayView current = activity.activeVoicePlayView;
            if (current != null && current.isPlaying()) {
                current.stopPlay();
            }
            // A tap on the row that was playing only stops it and does not start it again.
            if (playView == activity.activeVoicePlayView) {
                return;
            }
        }
        // The player is idle but this view still shows a playing state, so the view is reset and
        // stays the active one.
        if (playView.isPlaying()) {
            activity.activeVoicePlayView = playView;
            playView.stopPlay();
            return;
        }
        VoicePlayView current = activity.activeVoicePlayView;
        if (current != null && current.isPlaying()) {
            current.stopPlay();
        }
        activity.activeVoicePlayView = playView;
        // Example: triggerTime 12345 and voice speed 5 give true_12345_05.wav, so a change of
        // speed needs a new file.
        String voicePath = FileUtils2.getWavFilePath(String.format(Locale.getDefault(), "%s_%s_%02d.wav", "true",
                triggerTime, PreferenceMgr.getInstance().getTranslatePreference().getVoiceSpeed()));
        // File.length() returns 0 for a missing file, so a missing file and an empty file both
        // lead to a download.
        if (new File(voicePath).length() > 0L) {
            playView.startPlay();
            activity.voicePlayer.startPlay(voicePath);
        } else {
            playView.loading();
            activity.ttsDownloadComponent.downloadRecordVoice(item, true, voicePath,
                    new VoiceDownloadTwoCallback(activity, playView, voicePath));
        }
    }

}
