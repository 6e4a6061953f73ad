/*
 * Focus listener shared by two kinds of editable ticket rows. When a row gains focus, it passes
 * the row position and its EditText to the owner's callback. When the row loses focus, it copies
 * the typed text into the row's RCTicketInfo and then passes -1 and a null view. Each constructor
 * fixes kind, and onFocusChange casts owner and binding back according to kind, so the owner and
 * binding passed together must match.
 */
package app.ui.hilt;

import android.view.View;

import com.zaltevio.recognize.model.bean.RCTicketInfo;
import com.zaltevio.recognize.ui.fragment.EditExtraInfoVm;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.EditTextBinding6;
import app.ui.binding.EditTextBinding7;

public final class EditExtraInfoFocusListener implements View.OnFocusChangeListener {
    /**
     * Set only by the constructors to 0 or 1; any value other than 0 takes the TicketInfoBinder
     * branch.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve both owner types; onFocusChange casts it back
     * according to kind.
     */
    public final Object owner;
    public final int position;
    /**
     * Also stored untyped; kind 0 reads it as EditTextBinding6 and kind 1 as EditTextBinding7, and
     * a mismatch would throw ClassCastException.
     */
    public final Object binding;
    public final RCTicketInfo info;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int kind = this.kind;
        // Sent on blur so the callback can tell that no row holds focus any more.
        Integer noPosition = -1;
        // kind 0: owner is an EditExtraInfoVm, otherwise a TicketInfoBinder
        switch (kind) {
            case 0:
                {
                    EditExtraInfoVm vm = (EditExtraInfoVm) owner;
                    int position = this.position;
                    EditTextBinding6 binding = (EditTextBinding6) this.binding;
                    RCTicketInfo info = this.info;
                    // Each captured value is null-checked before use, so a missing owner, binding
                    // or info fails here instead of inside the callback.
                    Intrinsics.checkNotNullParameter(vm, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$dataBinding");
                    Intrinsics.checkNotNullParameter(info, "$data");
                    if (hasFocus) {
                        vm.getFocusCallback().invoke(position, binding.editText);
                    } else {
                        // The content is saved before the callback fires, so the callback already
                        // sees the updated info; String.valueOf turns a null text into the string
                        // "null".
                        info.setContent(String.valueOf(binding.editText.getText()));
                        vm.getFocusCallback().invoke(noPosition, null);
                    }
                    return;
                }
            default:
                {
                    TicketInfoBinder ticketInfoBinder = (TicketInfoBinder) owner;
                    int position = this.position;
                    EditTextBinding7 binding = (EditTextBinding7) this.binding;
                    RCTicketInfo info = this.info;
                    Intrinsics.checkNotNullParameter(ticketInfoBinder, "this$0");
                    Intrinsics.checkNotNullParameter(binding, "$dataBinding");
                    Intrinsics.checkNotNullParameter(info, "$data");
                    if (hasFocus) {
                        // Same flow as case 0, but it goes through the binder's bind callback
                        // instead of the view model's focus callback.
                        ticketInfoBinder.getBindCallback().invoke(position, binding.editText);
                    } else {
                        info.setContent(String.valueOf(binding.editText.getText()));
                        ticketInfoBinder.getBindCallback().invoke(noPosition, null);
                    }
                    return;
                }
        }
    }

    /**
     * Tags the listener as kind 0, so owner is read as an EditExtraInfoVm and binding as an
     * EditTextBinding6.
     */
    public EditExtraInfoFocusListener(EditExtraInfoVm vm, int position, EditTextBinding6 binding, RCTicketInfo info) {
        kind = 0;
        owner = vm;
        this.position = position;
        this.binding = binding;
        this.info = info;
    }

    /**
     * Tags the listener as kind 1, so owner is read as a TicketInfoBinder and binding as an
     * EditTextBinding7.
     */
    public EditExtraInfoFocusListener(TicketInfoBinder ticketInfoBinder, int position, EditTextBinding7 binding, RCTicketInfo info) {
        kind = 1;
        owner = ticketInfoBinder;
        this.position = position;
        this.binding = binding;
        this.info = info;
    }
}
