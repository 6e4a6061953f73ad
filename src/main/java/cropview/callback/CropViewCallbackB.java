package cropview.callback;

/** The callback type CropViewHolderB stands for: it keeps its CropView and adds no members. */
public interface CropViewCallbackB {
}
