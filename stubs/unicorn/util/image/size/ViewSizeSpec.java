package unicorn.util.image.size;

/** Stand-in for the customer-service kit's thumbnail size (px). */
public class ViewSizeSpec {
    public int width;
    public int height;

    public ViewSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
