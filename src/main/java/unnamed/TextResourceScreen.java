/*
 * Shows a text resource as a single text label on a Controller screen, where both the left soft
 * key and the select key run Back. loadTextResource records the screen that Back returns to, reads
 * the resource byte by byte into a string, and on any exception shows a fixed message instead; it
 * then marks the layout dirty and shows itself.
 */
package unnamed;

import java.io.DataInputStream;

public final class TextResourceScreen extends Controller
{
    private final TextLabel textBlock = new TextLabel();
    
    public TextResourceScreen()
    {
        addItem(textBlock);
        setTitle("Подсказка");
        setLeftCommand(BACK_COMMAND);
        setSelectCommand(BACK_COMMAND);
    }
    
    public final void loadTextResource(Widget widget, String path)
    {
        setParentScreen(widget);
        
        try
        {
            DataInputStream dis = new DataInputStream(getClass().getResourceAsStream(path));
            StringBuffer sb = new StringBuffer();
            
            int ch;
            while((ch = dis.read()) != -1)
            {
                // Single-byte Cyrillic letters are shifted into the Unicode Cyrillic block
                if(ch >= 192) ch += 848;
                sb.append((char) ch);
            }

            dis.close();
            textBlock.setText(sb.toString());
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            textBlock.setText("Ошибка чтения файла!");
        }
        
        // Without this the label would keep the measurements of its old text.
        invalidate();
        super.show();
    }
}
