/*
 * Component that paints an image at its own top-left corner over a black background, and takes the
 * image's size when an image is given.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ImageBox extends Component {
	
	private Image image = null;
	private int offsetX = 0;
	private int offsetY = 0;
	
	private ImageBox(Component parent) {
		super(parent);
		setBackgroundColor(0x000000);
	}
	
	public ImageBox(Component parent, Image image) {
		this(parent);
		
		this.image = image;
		// A null image leaves the size as the parent constructor set it.
		if(this.image != null) setSize(this.image.getWidth(), this.image.getHeight());
	}
	
	protected final void fillBackground(Graphics g, int x, int y, int width, int height) {
		super.fillBackground(g, x, y, width, height);
		// Anchor 0 is treated as TOP|LEFT, so the image's corner sits at the component's origin.
		g.drawImage(image, 0, 0, 0);
	}

}
