/*
 * Builds a tree of rectangular UI nodes drawn onto one MainCanvas, where each child registers with
 * its parent when constructed and keeps bounds relative to that parent. Changes to visibility,
 * position, size or colour go to flushRegion. It clips the dirty rectangle to the screen at the
 * root, redraws the tree inside it through paintTree starting from the root, and flushes that
 * rectangle of the canvas in absolute coordinates. Drawing holds the canvas lock because every
 * node shares its Graphics. Positioned events enter through routeEvent, which tries the topmost
 * child first and falls back to the node's own handlers.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class Component
{
	/**
	 * Order is paint order: later children are drawn over earlier ones and therefore receive
	 * events first.
	 */
	private Vector children;
	private Rect bounds;
	private final MainCanvas surface;
	private Component parent;
	private boolean visible;
	private boolean enabled;
	private int backgroundColor;
	private boolean attached;
	/**
	 * While true, this node and its whole subtree are neither flushed nor drawn.
	 */
	private boolean suppressed;
	public Object tag;
	private Vector handlers;

	public final void addHandler(EventListener listener)
	{
		this.handlers.addElement(listener);
	}

	public Component(MainCanvas surface)
	{
		this.children = new Vector();
		this.bounds = new Rect();
		this.parent = null;
		this.visible = false;
		this.enabled = true;
		this.backgroundColor = 0xffffff;
		this.attached = false;
		this.suppressed = false;
		this.handlers = new Vector();
		this.surface = surface;
		// A root starts suppressed, so nothing reaches the canvas until setSuppressed(false) is
		// called.
		this.suppressed = true;
	}

	public Component(Component parent)
	{
		this.children = new Vector();
		this.bounds = new Rect();
		this.parent = null;
		this.visible = false;
		this.enabled = true;
		this.backgroundColor = 0xffffff;
		this.attached = false;
		this.suppressed = false;
		this.handlers = new Vector();
		
		if (parent == null)
			throw new NullPointerException("Parent can't be null!");
		
		this.parent = parent;
		this.surface = parent.surface;
		
		if (parent != null) parent.children.addElement(this);
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final boolean isVisible() {
		return this.visible;
	}

	public final void setVisible(boolean visible)
	{
		this.visible = visible;
		// Hiding makes the parent repaint the old area so that what lay underneath shows again;
		// showing repaints this node itself.
		if (!visible)
			this.parent.flushRegion(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
		else
			this.repaint();
	}

	public final void setSuppressed(boolean suppressed)
	{
		this.suppressed = suppressed;
	}

	public final void attach()
	{
		this.surface.pushScreen(this);
		this.attached = true;
	}

	public final void detach()
	{
		this.surface.removeScreen(this);
		this.attached = false;
	}

	public final boolean isAttached() {
		return this.attached;
	}

	public final Rect getBounds() {
		return this.bounds;
	}

	public final int getWidth2() {
		return this.bounds.width;
	}

	public final int getHeight2() {
		return this.bounds.height;
	}

	public final int getBackgroundColor() {
		return this.backgroundColor;
	}

	public final void setBackgroundColor(int color)
	{
		this.backgroundColor = color;
		this.repaint();
	}

	public final void repaint()
	{
		this.flushRegion(0, 0, this.getWidth2(), this.getHeight2());
	}

	/**
	 * The parent repaints the union of the old and new rectangles; for example, old (0,0,10,10)
	 * and new (5,5,10,10) flush (0,0,15,15).
	 */
	public final void setBounds(Rect newBounds)
	{
		Rect oldBounds = this.bounds;
		this.bounds = newBounds;
		
		if (!this.visible) return;
		
		if (this.parent != null)
		{
			int x = Math.min(oldBounds.x, newBounds.x);
			int y = Math.min(oldBounds.y, newBounds.y);
			this.parent.flushRegion(x, y,
				Math.max(oldBounds.getRight(), newBounds.getRight()) - x,
				Math.max(oldBounds.getBottom(), newBounds.getBottom()) - y);
		}
		else
		{
			this.repaint();
		}
	}

	public final void setPosition(int x, int y)
	{
		if (this.bounds.x == x && this.bounds.y == y) return;
		
		int oldX = this.bounds.x;
		int oldY = this.bounds.y;
		// The Rect is changed in place, so a Rect obtained earlier from getBounds sees the new
		// position.
		this.bounds.x = x;
		this.bounds.y = y;
		
		if (!this.visible) return;
		
		if (this.parent != null)
		{
			// The flushed area covers both positions: moving a 20x20 node from (10,10) to (15,8)
			// flushes (10,8) with size 25x22.
			int minX = Math.min(oldX, this.bounds.x);
			int minY = Math.min(oldY, this.bounds.y);
			this.parent.flushRegion(minX, minY,
				this.bounds.width + Math.abs(x - oldX),
				this.bounds.height + Math.abs(y - oldY));
		}
		else
		{
			this.repaint();
		}
	}

	public void setSize(int width, int height)
	{
		int oldWidth = this.bounds.width;
		int oldHeight = this.bounds.height;
		this.bounds.width = width;
		this.bounds.height = height;
		
		if (!this.visible) return;
		
		if (this.parent != null)
		{
			// Uses the larger of the old and new sizes at the unchanged origin, so shrinking also
			// clears the strip that is left over.
			this.parent.flushRegion(this.bounds.x, this.bounds.y,
				Math.max(oldWidth, this.bounds.width),
				Math.max(oldHeight, this.bounds.height));
		}
		else
		{
			this.repaint();
		}
	}

	public final int getChildCount() {
		return this.children.size();
	}

	public final Component getChild(int index) {
		return (Component)this.children.elementAt(index);
	}

	public final void removeFromParent(Component child)
	{
		if (this.parent == null) return;
		
		if (this.parent != null)
		{
			this.parent.children.removeElement(this);
			// Repaints the vacated area in the parent so the removed node disappears from the
			// screen.
			this.parent.flushRegion(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
		}
		
		this.parent = null;
	}

	public final Component getParent() {
		return this.parent;
	}

	public final Rect getAbsoluteBounds()
	{
		// The root gets its live bounds; any other node gets a new Rect with offsets summed up
		// to the root.
		if (this.parent == null) return this.bounds;
		
		int x = this.bounds.x;
		int y = this.bounds.y;
		Component p = this.parent;
		
		while (p != null)
		{
			x += p.bounds.x;
			y += p.bounds.y;
			p = p.parent;
		}
		
		return new Rect(x, y, this.getWidth2(), this.getHeight2());
	}

	protected void fillBackground(Graphics g, int x, int y, int width, int height)
	{
		// Colour 0 means no fill, so the parent's drawing shows through; pure black can therefore
		// never be painted as a background.
		if (this.backgroundColor != 0)
		{
			g.setColor(this.backgroundColor);
			g.fillRect(x, y, width, height);
		}
	}

	private void flushRegion(int x, int y, int width, int height)
	{
		// The region is given in this node's own coordinates.
		if (!this.visible || this.suppressed) return;
		
		synchronized (this.surface)
		{
			// Only the root clips to the screen; on a 240-wide canvas, x=-10 with width=30
			// overlaps (30>10) and becomes x=0 with width=20.
			if (this.parent == null)
			{
				int screenWidth = this.surface.getWidth();
				int screenHeight = this.surface.getHeight();
				
				// skip regions lying completely outside the screen
				boolean overlapsX = x < 0 ? width > 0 - x : screenWidth > x ? true : false;
				if (!(overlapsX && (y < 0 ? height > 0 - y : screenHeight > y)))
					return;
				
				if (x < 0)
				{
					width += x;
					x = 0;
				}
				
				if (y < 0)
				{
					height += y;
					y = 0;
				}
				
				if (x + width > this.surface.getWidth())
					width = this.surface.getWidth() - x;
				
				if (y + height > this.surface.getHeight())
					height = this.surface.getHeight() - y;
			}
			
			// paintTree climbs to the root, so the whole tree is redrawn inside the region, not
			// just this node.
			this.paintTree(false, x, y, width, height);
			
			// flushGraphics needs absolute coordinates, so this node's origin is summed through
			// every ancestor.
			int originX = this.bounds.x;
			int originY = this.bounds.y;
			
			Component p = this.parent;
			while (p != null)
			{
				originX += p.bounds.x;
				originY += p.bounds.y;
				p = p.parent;
			}
			
			this.surface.flushGraphics(originX + x, originY + y, width, height);
		}
	}

	private void paintTree(boolean recursive, int x, int y, int width, int height)
	{
		Component subject = this;
		
		// An invisible or suppressed node draws nothing, and after the climb the root's own state
		// is checked again.
		while (subject.visible && !subject.suppressed)
		{
			if (!recursive && subject.parent != null)
			{
				// a non-recursive repaint starts at the root, with the region moved into root coordinates
				Component root = subject;
				
				while (root.parent != null)
				{
					x += root.bounds.x;
					y += root.bounds.y;
					root = root.parent;
				}
				
				// The flag stays false so that the next pass resets the Graphics translation and
				// clip for the root.
				recursive = false;
				subject = root;
			}
			else
			{
				int originX = subject.bounds.x;
				int originY = subject.bounds.y;
				
				// Only the first level starts from a clean translation and a clip equal to the
				// dirty region; nested levels build on what their parent set.
				if (!recursive)
				{
					Component ancestor = subject.parent;
					
					while (ancestor != null)
					{
						originX += ancestor.bounds.x;
						originY += ancestor.bounds.y;
						ancestor = ancestor.parent;
					}
					
					subject.surface.graphics.translate(-subject.surface.graphics.getTranslateX(), -subject.surface.graphics.getTranslateY());
					subject.surface.graphics.setClip(originX + x, originY + y, width, height);
				}
				
				// Clipping to both the region and the node's own size keeps a node from painting
				// outside itself.
				subject.surface.graphics.translate(originX, originY);
				subject.surface.graphics.clipRect(x, y, width, height);
				subject.surface.graphics.clipRect(0, 0, subject.getWidth2(), subject.getHeight2());
				subject.fillBackground(subject.surface.graphics, x, y, width, height);
				// Saved after the background fill so they can be restored after each child,
				// because a child's drawing changes translation and clip.
				int savedClipX = subject.surface.graphics.getClipX();
				int savedClipY = subject.surface.graphics.getClipY();
				int savedClipWidth = subject.surface.graphics.getClipWidth();
				int savedClipHeight = subject.surface.graphics.getClipHeight();
				int savedTranslateX = subject.surface.graphics.getTranslateX();
				int savedTranslateY = subject.surface.graphics.getTranslateY();

				for (int i = 0; i < subject.children.size(); ++i)
				{
					Component child = (Component)subject.children.elementAt(i);
					
					Rect childBounds = child.bounds;
					boolean intersects = false;
					
					// Checks interval overlap in this node's coordinates: a region at x=0 with
					// width=50 meets a child at x=40 (50>40) but not one at x=60.
					if (childBounds.x < x)
					{
						intersects = childBounds.width > x - childBounds.x;
					}
					else
					{
						intersects = width > childBounds.x - x;
					}
					
					if (childBounds.y < y)
					{
						intersects = intersects && childBounds.height > y - childBounds.y;
					}
					else
					{
						intersects = intersects && height > childBounds.y - y;
					}
					
					if (intersects)
					{
						// Moves the region into the child's coordinates; width and height stay the
						// same, and the child's clipRect trims them.
						int childX = x - childBounds.x;
						int childY = y - childBounds.y;
						child.paintTree(true, childX, childY, width, height);
						subject.surface.graphics.translate(savedTranslateX - subject.surface.graphics.getTranslateX(), savedTranslateY - subject.surface.graphics.getTranslateY());
						subject.surface.graphics.setClip(savedClipX, savedClipY, savedClipWidth, savedClipHeight);
					}
				}

				return;
			}
		}

	}

	protected void notifyHandlers(Event event)
	{
		for (int i = 0; i < this.handlers.size(); ++i)
		{
			EventListener listener = (EventListener)this.handlers.elementAt(i);
			listener.handleEvent(event);
		}
	}

	final void routeEvent(Event event)
	{
		// Disabled or hidden nodes take no events, and neither do their subtrees.
		if (!this.enabled || !this.visible) return;
		
		int eventX = event.getX();
		int eventY = event.getY();

		// Reverse order gives the last-added, topmost child the event first.
		for (int i = this.children.size() - 1; i >= 0; --i)
		{
			Component child;
			if (!(child = (Component)this.children.elementAt(i)).enabled
				|| !child.visible
				|| !child.bounds.contains(eventX, eventY)) continue;
			
			// Coordinates are made relative to the child before the event is passed down.
			event.setX(eventX - child.bounds.x);
			event.setY(eventY - child.bounds.y);
			child.routeEvent(event);
			
			if (event.isConsumed())
				break;
		}
		
		if (!event.isConsumed())
		{
			// Restores the original coordinates, which children changed, so this node's handlers
			// see its own coordinates.
			event.setX(eventX);
			event.setY(eventY);
			this.notifyHandlers(event);
		}

	}
}
