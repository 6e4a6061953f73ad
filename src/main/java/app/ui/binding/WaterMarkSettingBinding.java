/*
 * Binds a watermark setting layout to a WaterMarkSettingDialog.ActionListener held in the handler
 * field. The constructor resolves 13 views, stores backButton and confirmButton itself and passes
 * the rest to WatermarkBinding. setHandler and invalidateAll set dirty bits and request a rebind.
 * executeBindings then points eight cached Function0 actions at the handler and gives each
 * clickable view one of them through BindingUtil.bindAction. Each action's invoke calls one
 * listener method and returns null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.R;

import com.zaltevio.recognize.ui.dialog.WaterMarkSettingDialog;

import app.bindingadapters.BindingUtil;

public class WaterMarkSettingBinding extends WatermarkBinding {
    /**
     * Maps layout view ids to slots 10 to 12; slots 1 to 9 hold views found by their binding tags,
     * and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final AppCompatImageButton backButton;
    public final AppCompatImageButton confirmButton;

    /**
     * Each action wrapper is created on the first bind with a non-null handler and reused
     * afterwards; later binds only update its listener.
     */
    public TextAction textAction;
    public PositionAction positionAction;
    public ColorAction colorAction;
    public ToggleAction toggleAction;
    public SaveAction saveAction;
    public ResetAction resetAction;
    public ClearAction clearAction;
    public ConfirmAction confirmAction;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131297751, 10);
        viewIdMap.put(2131297887, 11);
        viewIdMap.put(2131296343, 12);
    }

    public WaterMarkSettingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    private WaterMarkSettingBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0,
                (AppCompatSeekBar) views[12], (AppCompatImageView) views[5], (AppCompatImageView) views[7],
                (AppCompatImageView) views[4], (AppCompatImageView) views[8], (AppCompatImageView) views[9],
                (AppCompatImageView) views[6], (RelativeLayout) views[10], (AppCompatSeekBar) views[11],
                (AppCompatTextView) views[3]);
        previewImage.setTag(null);
        iconOne.setTag(null);
        iconTwo.setTag(null);
        iconThree.setTag(null);
        iconFour.setTag(null);
        iconFive.setTag(null);
        ((RelativeLayout) views[0]).setTag(null);
        // These two views are not passed to WatermarkBinding, so they are read here from slots 1
        // and 2.
        backButton = (AppCompatImageButton) views[1];
        backButton.setTag(null);
        confirmButton = (AppCompatImageButton) views[2];
        confirmButton.setTag(null);
        valueText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            // Taking and clearing the flags under the lock lets a setHandler call during binding
            // set a new bit and cause another pass.
            dirtyFlags = 0L;
        }
        WaterMarkSettingDialog.ActionListener handler = this.handler;
        // These stay null unless the branch below runs, so with a null handler bindAction receives
        // null for every view.
        ConfirmAction confirmActionToBind = null;
        TextAction textActionToBind = null;
        PositionAction positionActionToBind = null;
        ColorAction colorActionToBind = null;
        ToggleAction toggleActionToBind = null;
        ResetAction resetActionToBind = null;
        SaveAction saveActionToBind = null;
        ClearAction clearActionToBind = null;

        // bit 0: handler changed, bit 1: full invalidation
        if ((dirty & 3) != 0 && handler != null) {
            // Reusing the cached action keeps the same object passed to bindAction across rebinds;
            // only its listener changes.
            confirmActionToBind = confirmAction;
            if (confirmActionToBind == null) {
                confirmActionToBind = new ConfirmAction();
                confirmAction = confirmActionToBind;
            }
            confirmActionToBind.listener = handler;

            textActionToBind = textAction;
            if (textActionToBind == null) {
                textActionToBind = new TextAction();
                textAction = textActionToBind;
            }
            textActionToBind.listener = handler;

            positionActionToBind = positionAction;
            if (positionActionToBind == null) {
                positionActionToBind = new PositionAction();
                positionAction = positionActionToBind;
            }
            positionActionToBind.listener = handler;

            colorActionToBind = colorAction;
            if (colorActionToBind == null) {
                colorActionToBind = new ColorAction();
                colorAction = colorActionToBind;
            }
            colorActionToBind.listener = handler;

            toggleActionToBind = toggleAction;
            if (toggleActionToBind == null) {
                toggleActionToBind = new ToggleAction();
                toggleAction = toggleActionToBind;
            }
            toggleActionToBind.listener = handler;

            resetActionToBind = resetAction;
            if (resetActionToBind == null) {
                resetActionToBind = new ResetAction();
                resetAction = resetActionToBind;
            }
            resetActionToBind.listener = handler;

            saveActionToBind = saveAction;
            if (saveActionToBind == null) {
                saveActionToBind = new SaveAction();
                saveAction = saveActionToBind;
            }
            saveActionToBind.listener = handler;

            clearActionToBind = clearAction;
            if (clearActionToBind == null) {
                clearActionToBind = new ClearAction();
                clearAction = clearActionToBind;
            }
            clearActionToBind.listener = handler;
        }

        // Runs whenever either bit is set, even with a null handler; if no handler has been set,
        // dirty is 2, 2 & 3 = 2, and all nine views receive null.
        if ((dirty & 3) != 0) {
            // previewImage gets the action that calls selectBlack; iconOne to iconFive get
            // selectBlue, onEditContent, selectOrange, selectRed and selectWhite in turn.
            BindingUtil.bindAction(previewImage, positionActionToBind);
            BindingUtil.bindAction(iconOne, saveActionToBind);
            BindingUtil.bindAction(iconTwo, clearActionToBind);
            BindingUtil.bindAction(iconThree, resetActionToBind);
            BindingUtil.bindAction(iconFour, textActionToBind);
            BindingUtil.bindAction(iconFive, toggleActionToBind);
            // backButton gets the action calling onCancel and confirmButton the one calling
            // confirm, and valueText shares the onEditContent action with iconTwo.
            BindingUtil.bindAction(backButton, colorActionToBind);
            BindingUtil.bindAction(confirmButton, confirmActionToBind);
            BindingUtil.bindAction(valueText, clearActionToBind);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a full invalidation; executeBindings handles it the same as a handler
            // change.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setHandler(WaterMarkSettingDialog.ActionListener handler) {
        this.handler = handler;
        synchronized (this) {
            // OR keeps any pending invalidation; for example, 2 becomes 3.
            dirtyFlags |= 1L;
        }
        // Notifies observers of property id 1, then schedules the rebind that applies the handler.
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Calls selectRed on its listener and returns null as its Function0 result.
     */
    public static class TextAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            // listener is assigned right after creation in executeBindings, inside the branch that
            // requires a non-null handler.
            listener.selectRed();
            return null;
        }
    }

    /**
     * Calls selectBlack on its listener and returns null.
     */
    public static class PositionAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.selectBlack();
            return null;
        }
    }

    /**
     * Calls onCancel on its listener and returns null.
     */
    public static class ColorAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.onCancel();
            return null;
        }
    }

    /**
     * Calls selectWhite on its listener and returns null.
     */
    public static class ToggleAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.selectWhite();
            return null;
        }
    }

    /**
     * Calls selectBlue on its listener and returns null.
     */
    public static class SaveAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.selectBlue();
            return null;
        }
    }

    /**
     * Calls selectOrange on its listener and returns null.
     */
    public static class ResetAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.selectOrange();
            return null;
        }
    }

    /**
     * Calls onEditContent on its listener and returns null.
     */
    public static class ClearAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.onEditContent();
            return null;
        }
    }

    /**
     * Calls confirm on its listener and returns null.
     */
    public static class ConfirmAction implements kotlin.jvm.functions.Function0<Object> {
        public WaterMarkSettingDialog.ActionListener listener;

        @Override
        public Object invoke() {
            listener.confirm();
            return null;
        }
    }
}
