package cropview.callback;

/** The callback type CropViewHolderA stands for: it keeps its CropView and adds no members. */
public interface CropViewCallbackA {
}
