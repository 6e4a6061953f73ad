package com.zaltevio.recognize.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.zaltevio.recognize.R;
import com.zaltevio.recognize.model.bean.RCOcrRecordBean;
import com.zaltevio.recognize.model.bean.RCOcrResultBean;
import com.zaltevio.recognize.router.RouterUtils;
import com.zaltevio.recognize.ui.dialog.OcrFirstGuideDialog;
import com.zaltevio.recognize.ui.view.OcrProgressPop;
import com.zaltevio.recognize.utils.QuickToast;

import java.util.ArrayList;
import java.util.List;

import adapter.ImagePreviewAdapter;
import app.common3.SwipeDragCallback;
import app.dialog.BaseDialog;
import app.ui.binding.ButtonCardBinding;
import app.ui.binding.CropPageBinding3;
import app.ui.hilt.MultipleImageOcrFragmentBase;
import app.ui.hilt.OcrFragmentRunnable;
import app.util.FontUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * The multi-page scan page (/app/MultipleImageOcr, hosted by RCMultipleImageOcrActivity): the record's pictures in a
 * grid with a trailing "add" cell (MultipleImageVm), select mode to remove pages, drag to reorder, and batch
 * recognition of the pages (ViewModule.batchOcr), whose results open in the result screen. Its steps stand in the
 * handler classes of this package; this class holds what they read and wires them.
 */
public class MultipleImageOcrFragment extends MultipleImageOcrFragmentBase<CropPageBinding3> {

    /** Filled by the app component. */
    public QuickToast quickToast;

    /** The record shown; from the "record" argument, then as loaded. */
    public RCOcrRecordBean recordBean;

    /** Whether back opens the home page (the "backToHome" argument). */
    public boolean backToHome;

    public final MutableLiveData<Boolean> selectMode = new MutableLiveData<>(false);

    /** Set when an item's result is opened while a batch runs: the batch's own opening is then skipped once. */
    public boolean hasPendingOcr;

    /** Time of the last item click that opened the preview. */
    public long lastTime;

    /** True when every page has been recognized (the OCR button then opens the results). */
    public boolean allOcrDone;

    private final Lazy<MultipleImageVm> imageVm = LazyKt.lazy(ImageVmFactory.INSTANCE);

    private ViewModule viewModule;

    /** The hint shown on the first visit. */
    public final Lazy<BaseDialog<ButtonCardBinding>> keyDialog = LazyKt.lazy(() -> {
        View view = LayoutInflater.from(requireBaseActivity()).inflate(R.layout.dialog_hint_multiple, null);
        BaseDialog<ButtonCardBinding> dialog = new BaseDialog<>(requireBaseActivity(), view, true);
        dialog.binding.button.setOnClickListener(v -> dialog.dismiss());
        return dialog;
    });

    public final Lazy<OcrFirstGuideDialog> firstGuideDialog = LazyKt.lazy(() -> new OcrFirstGuideDialog(requireBaseActivity()));

    /** The batch recognition's progress; cancelling it cancels the batch. */
    public final Lazy<OcrProgressPop> exportProgressPop = LazyKt.lazy(() -> new OcrProgressPop(requireBaseActivity(), () -> {
        getViewModule().cancelBatch();
        return Unit.INSTANCE;
    }));

    public MultipleImageVm getImageVm() {
        return imageVm.getValue();
    }

    public ViewModule getViewModule() {
        if (viewModule == null) {
            viewModule = new ViewModelProvider(requireActivity()).get(ViewModule.class);
        }
        return viewModule;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_multiple_image_ocr;
    }

    @Override
    public void handleArguments(@NonNull Bundle args) {
        recordBean = args.getParcelable("record");
        backToHome = args.getBoolean("backToHome");
    }

    @Override
    public void initView(CropPageBinding3 binding) {
        binding.setClickListener(this);
        MultipleImageVm vm = getImageVm();
        ImagePreviewAdapter adapter = new ImagePreviewAdapter(vm);
        vm.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireBaseActivity(), 2));
        binding.recyclerView.setAdapter(adapter);
        SwipeDragCallback touchCallback = new SwipeDragCallback(vm);
        touchCallback.clearListener = vm;
        new ItemTouchHelper(touchCallback).attachToRecyclerView(binding.recyclerView);
        vm.setResultCallback(new OcrResultListHandler(this));
        vm.setSelectCountCallback(count -> {
            binding.tvMiddle.setText(String.format(getString(R.string.select_office), String.valueOf(count)));
            return Unit.INSTANCE;
        });
        vm.setOnItemClickListener(new ItemClickHandler(this));
        if (recordBean != null) {
            binding.tvMiddle.setText(recordBean.getRecordName());
        }

        ViewModule model = getViewModule();
        observeLiveData(model.getLoadingState(), new LoadingHandler(this));
        observeLiveData(model.getErrorMessages(), new ToastMessageHandler(this));
        observeLiveData(model.getProgress(), new ProgressHandler(this));
        observeLiveData(model.getBatchRunning(), new ScanModeListener(touchCallback, this));
        observeLiveData(model.getRecordLiveData(), new RecordLoadedHandler(this));
        observeLiveData(model.getRecordData(), new CheckedResultHandler(this));
        observeLiveData(model.getResultData(), new ResultSelectHandler(this));
        observeLiveData(selectMode, new SelectModeHandler(binding, this));

        binding.recyclerView.post(new OcrFragmentRunnable(this, 0));
        if (recordBean != null) {
            model.openedRecord(recordBean.getId(), false);
        }
    }

    @Override
    public void onViewClick(@NonNull View view) {
        CropPageBinding3 binding = this.binding;
        if (view == binding.btnBack) {
            onBackPressed();
        } else if (view == binding.btnManager) {
            selectMode.setValue(true);
        } else if (view == binding.btnCancel) {
            getImageVm().getSelectedBeans().clear();
            selectMode.setValue(false);
        } else if (view == binding.btnCheck) {
            // Selects every page, or none when all are selected.
            MultipleImageVm vm = getImageVm();
            List<RCOcrResultBean> pages = vm.getRecordsWithoutAdd();
            boolean all = vm.getSelectedBeans().size() == pages.size();
            vm.getSelectedBeans().clear();
            if (!all) vm.getSelectedBeans().addAll(pages);
            vm.getSelectCountCallback().invoke(vm.getSelectedBeans().size());
            vm.notifyDataSetChanged();
        } else if (view == binding.btnAdd) {
            if (recordBean != null) RouterUtils.INSTANCE.toAddImage(getBaseActivity(), recordBean.getOcrType());
        } else if (view == binding.btnRemove) {
            // The removed pages leave the record too.
            List<RCOcrResultBean> removed = new ArrayList<>(getImageVm().getSelectedBeans());
            new DeleteSelectedAction(this).invoke();
            getImageVm().getSelectedBeans().clear();
            if (recordBean != null && !removed.isEmpty()) getViewModule().deleteResults(removed, recordBean);
        } else if (view == binding.btnOcr) {
            recognizePages();
        } else if (view == binding.btnPdf) {
            if (recordBean == null) return;
            ArrayList<String> ids = selectedIds();
            getViewModule().saveRecord(recordBean, getImageVm().getRecordsWithoutAdd(), () -> {
                new PdfPreviewAction(this, ids).invoke(recordBean);
                return Unit.INSTANCE;
            });
        } else if (view == binding.btnShare) {
            // Others' exports carry the corner logo: the remove-logo offer first (its other button shares as is).
            if (com.zaltevio.recognize.global.Config.INSTANCE.isVip2()) share();
            else new com.zaltevio.recognize.ui.dialog.RemoveLogoDialog(requireBaseActivity(), new RemoveLogoAction(this)).show();
        }
    }

    /** The ids of the selected pages in select mode, else none (the whole record). */
    private ArrayList<String> selectedIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (Boolean.TRUE.equals(selectMode.getValue())) {
            for (RCOcrResultBean bean : getImageVm().getSelectedBeans()) ids.add(bean.getId());
        }
        return ids;
    }

    /** Saves the pages in their order, then opens the share sheet on the record (the selected pages in select mode). */
    public void share() {
        if (recordBean == null) return;
        List<RCOcrResultBean> pages = getImageVm().getRecordsWithoutAdd();
        ArrayList<String> ids = selectedIds();
        getViewModule().saveRecord(recordBean, pages, () -> {
            // Share type 3 for a multi-page record, 2 for a single page.
            FontUtils.navigateTo("/app/share")
                    .withParcelable("paramOne", recordBean.asLite())
                    .withInt("paramTwo", pages.size() > 1 ? 3 : 2)
                    .withStringArrayList("listIds", ids)
                    .withBoolean("saveImage", true)
                    .navigation(getBaseActivity());
            return Unit.INSTANCE;
        });
    }

    /** Recognizes the pages (the selected ones in select mode), or opens the results when all are recognized. */
    public void recognizePages() {
        if (recordBean == null || Boolean.TRUE.equals(getViewModule().getBatchRunning().getValue())) return;
        MultipleImageVm vm = getImageVm();
        List<RCOcrResultBean> pages = Boolean.TRUE.equals(selectMode.getValue()) ? vm.getSelectedBeans() : vm.getRecordsWithoutAdd();
        if (pages.isEmpty()) return;
        if (allOcrDone) {
            openOcrResult(pages, false);
        } else {
            getViewModule().batchOcr(new ArrayList<>(pages), recordBean, false, false);
        }
    }

    /** Opens the result screen on [list]'s pages of the record; fromOcr: an item's existing result is viewed. */
    public void openOcrResult(List<RCOcrResultBean> list, boolean fromOcr) {
        ArrayList<String> ids = new ArrayList<>();
        for (RCOcrResultBean bean : list) ids.add(bean.getId());
        RouterUtils.INSTANCE.openOcrResult(getBaseActivity(), recordBean, 0, ids, fromOcr, false, false, false);
    }

    public void openOcrResult(List<RCOcrResultBean> list) {
        openOcrResult(list, false);
    }

    /** Notes whether every page of the list has its recognition. */
    public void updateAllOcrDone() {
        List<RCOcrResultBean> pages = getImageVm().getRecordsWithoutAdd();
        boolean done = !pages.isEmpty();
        for (RCOcrResultBean page : pages) {
            if (!page.isHaveOcr()) done = false;
        }
        allOcrDone = done;
    }

    @Override
    public boolean onBackPressed() {
        if (Boolean.TRUE.equals(selectMode.getValue())) {
            getImageVm().getSelectedBeans().clear();
            selectMode.setValue(false);
            return true;
        }
        if (backToHome) {
            new BackToHomeAction(this).invoke();
        }
        getBaseActivity().finish();
        return true;
    }
}
