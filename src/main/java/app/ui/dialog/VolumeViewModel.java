package app.ui.dialog;

/**
 * Click handler of the PDF watermark settings panel: edit the text, pick one of five colours,
 * cancel or confirm. The binding calls these from the panel's views.
 */
public interface VolumeViewModel {

    void cancel();

    void editContent();

    void selectBlack();

    void selectBlue();

    void selectOrange();

    void selectRed();

    void selectWhite();

    void confirm();
}
