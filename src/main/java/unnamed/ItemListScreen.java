/*
 * Lays out TextComponent items as a vertical, scrollable list and handles selection, scrolling,
 * painting and pointer and key input for it. layoutItems measures every item and fills itemOffsets
 * with each item's top and, in the last slot, the total height. Paint, hit-testing, revealItem and
 * moveSelection all read positions from that array and from scrollOffset, the content y shown at
 * the top of the view. Changes to items, title, labels or gap only set layoutDirty, and the next
 * paint runs reset, which rebuilds the layout while keeping the selected item in place. Key
 * presses reach the selected item before the list acts on them.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public abstract class ItemListScreen extends Widget
{
    /**
     * Each element is a TextComponent, and its index here is the index used by selectedIndex and
     * both offset arrays.
     */
    private Vector items = new Vector();
    /**
     * -1 means no selection; layoutItems picks 0 whenever it runs with none.
     */
    private int selectedIndex = -1;
    /**
     * Left inset of every item, and through gap the space after each item; clearGap sets gap to 0
     * while margin stays.
     */
    private int margin = 5;
    private int gap = margin;
    /**
     * Content y shown at the top of the view; larger values move the items up.
     */
    private int scrollOffset = 0;
    /**
     * Measured item widths, used only to hit-test taps.
     */
    private int[] itemWidths = null;
    /**
     * One slot per item plus one: itemOffsets[n] is item n's top, itemOffsets[n + 1] - gap its
     * bottom, and the last slot the total height. Example: margin 5, gap 5 and heights 20 and 30
     * give 5, 30, 65.
     */
    private int[] itemOffsets = null;
    /**
     * Set by any change that alters measurements; paint clears it after reset.
     */
    private boolean layoutDirty;
    /**
     * Pointer y at the last press or at the last applied drag step.
     */
    private int lastPointerY = 0;
    /**
     * The list's own background; when null the panel's image is used.
     */
    private Image background = null;
    
    public ItemListScreen()
    {
        StyledPanel panel = MainApp.getPanel();
        setLabels(panel.getLeftLabel(), panel.getRightLabel());
    }

    /**
     * Controller overrides this to refresh its soft-key labels; an index beyond the list is stored
     * as given, and getItem then returns null for it.
     */
    protected void setSelectedIndex(int index)
    {
        if(selectedIndex >= 0 && selectedIndex < items.size()) getItem(selectedIndex);
        selectedIndex = index;
        if(selectedIndex >= 0 && selectedIndex < items.size()) getItem(selectedIndex);
    }
    
    /**
     * Clears the flag that paint sets on every item inside the view, so a hidden screen leaves no
     * item marked.
     */
    public final void onHide()
    {
        Enumeration it = items.elements();
        while(it.hasMoreElements())
        {
            TextComponent item = (TextComponent) it.nextElement();
            item.setHighlighted(false);
        }
        
        super.onHide();
    }
    
    /**
     * Only marks the layout dirty; paint also notices the changed count through the length of
     * itemOffsets.
     */
    public final synchronized void addItem(TextComponent item)
    {
        layoutDirty = true;
        items.addElement(item);
    }

    /**
     * Selection returns to -1, so the next layout selects index 0 again.
     */
    public final synchronized void clear()
    {
        layoutDirty = true;
        items.removeAllElements();
        setSelectedIndex(-1);
    }
    
    public final int getItemCount()
    {
        return items.size();
    }
    
    /**
     * Returns null for any index outside the list, which lets callers pass selectedIndex even when
     * it is -1.
     */
    public final TextComponent getItem(int index)
    {
        TextComponent item = null;
        if((index >= 0) && (index < items.size())) item = (TextComponent) items.elementAt(index);
        return item;
    }
    
    /**
     * Any negative stored value comes back as -1.
     */
    public final int getSelectedIndex()
    {
        if(selectedIndex < 0)
        {
            return -1;
        }
        else
        {
            return selectedIndex;
        }
    }

    /**
     * Selects index and scrolls the least needed to show it whole: an item cut by the top edge is
     * aligned to the top, one cut by the bottom edge to the bottom, and one wholly outside the
     * view is put at the top, clamped to the scroll range. Throws IndexOutOfBoundsException for an
     * index outside the list.
     */
    public final void revealItem(int index)
    {
        if(index < 0 || index >= items.size()) throw new IndexOutOfBoundsException(String.valueOf(index));
        setSelectedIndex(index);

        // Builds positions now when no layout has run yet.
        if(itemOffsets == null)
        {
            StyledPanel styledpanel = MainApp.getPanel();
            layoutItems(styledpanel, getViewWidth(), getContentHeight());
        }
        
        if(needsScrollbar())
        {
            // The span includes the gap above the item and the gap after it.
            int topY = itemOffsets[index] - gap;
            int bottomY = itemOffsets[index + 1];
            
            int viewY1 = scrollOffset;
            int viewY2 = viewY1 + getContentHeight();

            if(topY < viewY1 || bottomY > viewY2)
            {
                // Example: view 100 to 300 and span 80 to 120 scrolls to 80.
                if(topY < viewY1 && bottomY > viewY1)
                {
                    scrollOffset = topY;
                }
                else if(topY < viewY2 && bottomY > viewY2)
                {
                    scrollOffset = bottomY - getContentHeight();
                }
                else
                {
                    // Example: view height 100, span 195 to 250 and scroll 0: neither edge is
                    // crossed, so scroll becomes 195, or total height minus 100 if that is
                    // smaller.
                    if(index == 0) scrollOffset = 0;
                    else scrollOffset = itemOffsets[index] - gap;
                    
                    int maxScrollOffset = itemOffsets[itemOffsets.length - 1] - getContentHeight();
                    if(maxScrollOffset <= 0)
                    {
                        scrollOffset = 0;
                    }
                    else if(scrollOffset > maxScrollOffset)
                    {
                        scrollOffset = maxScrollOffset;
                    }
                }
            }
        }
    }
    
    protected final synchronized void paint(Graphics g)
    {
        // A changed item count or a dirty flag forces reset first, so the loop below can pair each
        // item with its two offsets.
        if((itemOffsets != null) && (itemOffsets.length != items.size() + 1))
        { 
            itemOffsets = null;
            layoutDirty = true;
        }
        
        if(layoutDirty)
        {
            reset();
            layoutDirty = false;
        }
        
        StyledPanel panel = MainApp.getPanel();
        
        int i = getContentHeight();
        
        // The scrollbar spans the full width and the content height, with scrollOffset as its
        // position and the total height as its range.
        if(needsScrollbar())
        {
            int j = super.getViewWidth();
            int k = itemOffsets[itemOffsets.length - 1];
            panel.paintScrollbar(g, 0, 0, j, i, scrollOffset, k);
        }
        
        int j = getViewWidth();
        int k = scrollOffset + i;
        Enumeration it = items.elements();
        Theme theme = panel.getTheme();

        // Items wholly below the view bottom or above its top are marked not highlighted and
        // skipped; the rest are marked highlighted and drawn at the margin, shifted up by
        // scrollOffset, with the selected one flagged. Example: scroll 40, view 100, an item from
        // 130 to 160 is drawn at y 90.
        for(int l = 0; l < itemOffsets.length - 1; l++)
        {
            TextComponent item = (TextComponent) it.nextElement();
            int i1 = itemOffsets[l];
            int j1 = itemOffsets[l + 1] - gap;
            if(i1 >= k)
            {
                item.setHighlighted(false);
                continue;
            }
            if(j1 <= scrollOffset)
            {
                item.setHighlighted(false);
                continue;
            }
            
            item.setHighlighted(true);
            int k1 = margin;
            int l1 = i1 - scrollOffset;
            int i2 = j;
            int j2 = j1 - i1;
            // Skips the paint call when the item lies outside the current clip.
            if(!intersects(g, k1, l1, i2, j2)) continue;
            item.paint(g, theme, this, k1, l1, i2, j2, l == selectedIndex);
        }
    }
    
    // Removes the spacing between items; the argument is ignored
    public final void clearGap(int i)
    {
        if(gap != 0)
        {
            gap = 0;
            layoutDirty = true;
        }
    }
    
    protected final void pointerReleased(int i, int j)
    {
        getItem(selectedIndex);
        super.pointerReleased(i, j);
    }
    
    /**
     * Width left for items: full width less both margins, and 6 more while the scrollbar shows.
     * Example: 240 gives 230, or 224 with a scrollbar.
     */
    public final int getViewWidth()
    {
        int i = super.getViewWidth() - 2 * margin;
        if(needsScrollbar()) i -= 6;
        return i;
    }
    
    /**
     * True when the total height exceeds the content height. When the layout is dirty or missing
     * it first lays items out at full width and, if that overflows, again 6 pixels narrower so
     * they fit beside the scrollbar. It does not clear layoutDirty, so until paint does, each call
     * lays out again.
     */
    private synchronized boolean needsScrollbar()
    {
        int i = getContentHeight();
        int j = super.getViewWidth() - 2 * margin;
        boolean flag = false;
        
        StyledPanel styledpanel = MainApp.getPanel();
        if(layoutDirty || itemOffsets == null)
        {
            layoutItems(styledpanel, j, i);
            flag = true;
        }
        
        if(itemOffsets[itemOffsets.length - 1] > i)
        {
            if(flag) layoutItems(styledpanel, j - 6, i);
            return true;
        }

        return false;
    }

    /**
     * Adds i to scrollOffset as given; positive values move the items up.
     */
    public final void setScrollBy(int i)
    {
        scrollOffset += i;
    }

    /**
     * Defers re-measuring to the next paint, which runs reset.
     */
    public final void invalidate()
    {
        layoutDirty = true;
    }

    /**
     * Rebuilds the layout while keeping the selected item at the same screen y, as far as the
     * scroll range allows. Example: top 300 at scroll 250 sits at y 50, and a new top of 340 gives
     * scroll 290. With no selection, index 0, or a changed item count, scrolling restarts at 0.
     */
    private synchronized void reset()
    {
        // lastIndexY holds the selected item's current y relative to the view top, so it can be
        // put back at the same place.
        int lastIndex = 0;
        int lastIndexY = 0;
        
        if(itemOffsets != null)
        {
            lastIndex = selectedIndex < 0 ? 0 : selectedIndex;
            lastIndexY = itemOffsets[lastIndex] - scrollOffset;
        }
        
        // Dropping the arrays makes needsScrollbar lay out from scratch at the current sizes.
        itemWidths = null;
        itemOffsets = null;
        scrollOffset = 0;
        needsScrollbar();

        if(lastIndex != 0)
        {
            // Goes through setSelectedIndex again, so an override such as Controller's label
            // update runs after the new layout.
            setSelectedIndex(lastIndex);
            // Kept between 0 and total height minus view height, so a list that now fits is not
            // left shifted.
            int maxScrollOffset = itemOffsets[itemOffsets.length - 1] - getContentHeight();
            scrollOffset = Math.max(0, Math.min(itemOffsets[lastIndex] - lastIndexY, maxScrollOffset));
        }
    }
    
    /**
     * Measures each item at the given width and height, storing its width and advancing the
     * running top by its height plus gap; measure gives the width at index 0 and the height at
     * index 1. An empty list yields a single slot holding margin.
     */
    private synchronized void layoutItems(StyledPanel styledpanel, int i, int j)
    {
        itemWidths = new int[items.size() + 1];
        itemOffsets = new int[itemWidths.length];
        int k = margin;

        int l = 0;
        int[] dimensions;
        
        Theme theme = styledpanel.getTheme();
        Enumeration it = items.elements();
        for(; it.hasMoreElements(); k += dimensions[1] + gap)
        {
            itemOffsets[l] = k;
            TextComponent item = (TextComponent) it.nextElement();
            dimensions = item.measure(theme, i, j);
            itemWidths[l] = dimensions[0];
            l++;
        }

        // Selects the first index whenever nothing is selected, even for an empty list.
        if(selectedIndex < 0) setSelectedIndex(0);

        itemOffsets[itemOffsets.length - 1] = k;
    }
    
    /**
     * Moves the selection one step for keys and scrollbar taps, then scrolls. It goes to the next
     * selectable item within reach, reach being a page beyond the current view edge; if none lies
     * within reach it stops on the last item still within reach, or on the adjacent item when that
     * is the current one. With no selectable item found, forward ends on the last item and back on
     * item 0.
     */
    private void moveSelection(boolean nextItem)
    {
        if(itemOffsets == null) needsScrollbar();
        if(items.size() == 0) return;
        
        int i = getContentHeight();
        int j = itemOffsets[itemOffsets.length - 1] - i;
        int k = scrollOffset;
        int l = k + i;
        // Page step: 90% of the view height, e.g. 180 for a 200-pixel view.
        int i1 = i * 9 / 10;

        // Target index; it stays 0 when moving back from item 0 or from no selection.
        int j1 = 0;
        int k1 = selectedIndex;
        
        if(nextItem)
        {
            // Forward reach is the view bottom plus a page, or one page below the top when nothing
            // is selected.
            int l1 = selectedIndex >= 0 ? scrollOffset + getContentHeight() : scrollOffset;
            l1 += i1;
            int j2 = items.size();
            j1 = j2 - 1;
            
            for(int j3 = selectedIndex + 1; j3 < j2; j3++)
            {
                int i3 = itemOffsets[j3 + 1];
                if(i3 > l1)
                {
                    int l3 = j3;
                    j3--; 
                    if(j3 != selectedIndex) l3 = j3;
                    j1 = l3;
                    break;
                }
                TextComponent item = getItem(j3);
                if(item.isSelectable())
                {
                    j1 = j3;
                    break;
                }
            }
        }
        else if(selectedIndex > 0)
        {
            int i2 = scrollOffset - i1;
            for(int l2 = selectedIndex - 1; l2 >= 0; l2--)
            {
                int k2 = itemOffsets[l2];
                if(k2 < i2)
                {
                    int k3 = l2;
                    l2++;
                    if(l2 != selectedIndex) k3 = l2;
                    j1 = k3;
                    break;
                }
                TextComponent item1 = getItem(l2);
                if(item1.isSelectable())
                {
                    j1 = l2;
                    break;
                }
            }
        }
        
        setSelectedIndex(j1);

        // The scroll change is computed as a positive amount and negated for back: a page when the
        // old selection extended past the view edge, otherwise just enough to bring the new item
        // in, capped at a page and clamped to the scroll range.
        if(needsScrollbar())
        {
            int k4 = 0;
            int i5;
            if(nextItem)
            {
                i5 = itemOffsets[k1 + 1];
                if(i5 > l)
                {
                    k4 = i1;
                }
                else
                {
                    // Example: view 0 to 200, old item ending at 150, new item 160 to 260, margin
                    // 5: min(155, 110) moves the view by 110, and the new item then lies inside
                    // 110 to 310.
                    int k5 = itemOffsets[selectedIndex];
                    int i6 = itemOffsets[selectedIndex + 1];
                    if(k5 > scrollOffset && i6 < l)
                    {
                        k4 = 0;
                    }
                    else
                    {
                        int j6 = margin;
                        int k6 = k5 - scrollOffset - j6;
                        int l6 = i6 - i5;
                        k4 = Math.min(Math.max(0, k6), l6);
                    }
                }
            }
            else
            {
                // With nothing selected before, item 0 stands for the previous item.
                i5 = itemOffsets[Math.max(k1, 0)];
                if(i5 < scrollOffset)
                {
                    k4 = i1;
                }
                else if(selectedIndex == 0)
                {
                    // Selecting item 0 scrolls back to the top, within the page cap.
                    k4 = scrollOffset;
                }
                else
                {
                    // Brings the new item's top, with its gap, to the view top; zero when it
                    // already lies below that top.
                    int l4 = itemOffsets[selectedIndex] - gap;
                    k4 = scrollOffset - l4;
                    if(l4 >= scrollOffset)
                    {
                        k4 = 0;
                    }
                }
            }

            if(k4 > i1) k4 = i1;
            
            if(!nextItem) k4 = -k4;
            
            scrollOffset += k4;
            if(scrollOffset < 0)
            {
                scrollOffset = 0;
            }
            else if(scrollOffset > j)
            {
                scrollOffset = j;
            }
        }

        // Every move ends with full-screen mode set and a repaint.
        enableFullScreen();
    }
    
    /**
     * Labels change the content height, so the layout is redone on the next paint.
     */
    public final void setLabels(String leftLabel, String rightLabel)
    {
        super.setLabels(leftLabel, rightLabel);
        layoutDirty = true;
    }
    
    /**
     * A title changes the content height too, so the layout is redone on the next paint.
     */
    public final void setTitle(String title)
    {
        super.setTitle(title);
        layoutDirty = true;
    }
    
    private Image getBackgroundImage()
    {
        // The list's own image wins over the panel's.
        if(null != background) return background;
        return MainApp.getPanel().getBackgroundImage();
    }

    /**
     * Without an image this draws the panel background; otherwise it fills the clip with the
     * button style's border colour and draws the image across the clip width.
     */
    protected final void paintContent(Graphics g)
    {
        if(null == getBackgroundImage())
        {
            super.paintContent(g);
            return;
        }

        StyledPanel panel = MainApp.getPanel();
        int color = panel.getButtonStyle().getBorderColor();
        int clipX = g.getClipX();
        int clipY = g.getClipY();
        int clipW = g.getClipWidth();
        int clipH = g.getClipHeight();
        g.setColor(color);
        g.fillRect(clipX, clipY, clipW, clipH);

        clipX = g.getClipX();
        int clipY2 = g.getClipY();
        int clipW2 = g.getClipWidth();
        int clipH2 = g.getClipHeight();

        Image bgImage = getBackgroundImage();

        // Scales to the clip width keeping the aspect ratio, and stores the result where it came
        // from so later paints at this width skip scaling. Example: 120x160 at clip width 240
        // becomes 240x320.
        if(bgImage.getWidth() != clipW2)
        {
            bgImage = SettingsStore.scaleImage(bgImage, clipW2, (bgImage.getHeight() * clipW2) / bgImage.getWidth());
            if(background == null)
            {
                panel.setBackgroundImage(bgImage);
            }
            else
            {
                background = bgImage;
            }
            System.gc();
            System.gc();
        }

        // The anchor puts the image at the clip's bottom-left corner.
        g.drawImage(bgImage, clipX, clipY2 + clipH2, Graphics.BOTTOM | Graphics.LEFT);
    }

    /**
     * While the scrollbar shows, taps on the 6-pixel strip at the right edge move the selection a
     * step; other taps select the item under them, or nothing, and pass the press on to it.
     */
    protected synchronized void pointerPressed(int i, int j)
    {
        lastPointerY = j;
        boolean hasScrollbar = false;

        if(needsScrollbar() && i >= getWidth() - 6)
        {
            hasScrollbar = true;
            
            // A tap on the scrollbar pages up or down depending on which side of the thumb it hits
            int k = getContentHeight();
            int l = itemOffsets[itemOffsets.length - 1];
            int i1 = l - k;
            // Thumb length is content height squared over total, at least 12, and k1 ends as the
            // thumb centre. Example: content 200, total 800 and scroll 300 of 600 give a 50 thumb
            // centred at 25 + 0.5 * 150 = 100. needsScrollbar being true keeps the total above the
            // content height, so i1 is never 0 here.
            l = (int) MathUtil.round((double)k * ((double)k / (double)l));
            int j1 = Math.max(l, 12);
            int k1 = j1 / 2;
            
            k1 += (int) MathUtil.round((double)scrollOffset / (double)i1 * (k - k1 * 2));

            if(j < k1)
            {
                moveSelection(false);
            }
            else
            {
                moveSelection(true);
            }
        }
        
        if(!hasScrollbar)
        {
            int x = i;
            int y = j;
            int j1 = -1;
            // Hit test in content coordinates; a tap in a gap or beside an item's measured width
            // leaves j1 at -1 and clears the selection. The loop stops at the first item whose
            // span reaches below y.
            y += scrollOffset;
            
            for(int k1 = 0; k1 < itemOffsets.length - 1; k1++)
            {
                int l1 = itemOffsets[k1];
                int i2 = itemOffsets[k1 + 1];
                int j2 = i2 - gap;
                int k2 = margin;
                int l2 = k2 + itemWidths[k1];
                
                if(y >= l1 && y < j2 && x >= k2 && x < l2) j1 = k1;
                if(y < i2) break;
            }

            setSelectedIndex(j1);
            
            TextComponent textcomponent = getItem(selectedIndex);
            // The item receives the press relative to its own x and y.
            if(textcomponent != null) textcomponent.pointerPressed(i - textcomponent.getX(), j - textcomponent.getY());
        }
    
        super.pointerPressed(i, j);
    }

    /**
     * On the strip, each move of more than 1 pixel scrolls by the move scaled by total over
     * content height, clamped to the range; e.g. 10 pixels with total 800 and content 200 scroll
     * 40. lastPointerY advances only when a step is applied, so 1-pixel moves add up.
     */
    protected final synchronized void pointerDragged(int i, int j)
    {
        if(needsScrollbar())
        {
            if(i >= getWidth() - 6)
            {
                int k = j - lastPointerY;
                if(k > 1 || k < -1)
                {
                    int l = getContentHeight();
                    int i1 = itemOffsets[itemOffsets.length - 1];
                    k = i1 * k / l;
                    scrollOffset += k;
                    int j1 = i1 - l;
                    if(scrollOffset <= 0)
                    {
                        scrollOffset = 0;
                    }
                    else if(scrollOffset > j1)
                    {
                        scrollOffset = j1;
                    }
                    enableFullScreen();
                    lastPointerY = j;
                }
            }
        }
        else
        {
            getItem(selectedIndex);
            lastPointerY = j;
        }
        super.pointerDragged(i, j);
    }
    
    protected void keyPressed(int i)
    {
        // The selected item sees every key first, before the list moves or Widget's hook gets it.
        TextComponent item = getItem(selectedIndex);
        if(item != null) item.keyPressed(i);
        
        switch(i)
        {
            // 8 and -6 move forward.
            case -6:
            case Canvas.KEY_NUM8:
                moveSelection(true);
                break;

            // 2 and -1 move back.
            case -1:
            case Canvas.KEY_NUM2:
                moveSelection(false);
                break;

            default:
                super.keyPressed(i);
                break;                
        }
    }

    protected void keyReleased(int i)
    {
        getItem(selectedIndex);
        super.keyReleased(i);
    }

    protected void keyRepeated(int i)
    {
        // Widget turns repeats into onKeyMove calls.
        getItem(selectedIndex);
        super.keyRepeated(i);
    }
}
