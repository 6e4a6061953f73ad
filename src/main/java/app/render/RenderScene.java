package app.render;

/**
 * The AR renderer's extra drawables, set up with the GL context: three boxes and the label textures.
 */
public class RenderScene {
    public final ShapeRenderer primaryRenderer = new ShapeRenderer();
    public final ShapeRenderer secondaryRenderer = new ShapeRenderer();
    public final ShapeRenderer tertiaryRenderer = new ShapeRenderer();
    public final TextureLoader labelRenderer = new TextureLoader();
}
