package unnamed;

import java.io.DataInputStream;

public final class TextResourceScreen extends Controller
{
    private final TextLabel textBlock = new TextLabel();
    
    /**
     * Back is both the left and the select command.
     */
    public TextResourceScreen()
    {
        addItem(textBlock);
        setTitle("Подсказка");
        setLeftCommand(BACK_COMMAND);
        setSelectCommand(BACK_COMMAND);
    }
    
    public final void loadTextResource(Widget widget, String str)
    {
        setParentScreen(widget);
        
        try
        {
            DataInputStream datainputstream = new DataInputStream(getClass().getResourceAsStream(str));
            StringBuffer sb = new StringBuffer();
            
            int k;
            while((k = datainputstream.read()) != -1)
            {
                // Single-byte Cyrillic letters are shifted into the Unicode Cyrillic block
                if(k >= 192) k += 848;
                sb.append((char) k);
            }

            datainputstream.close();
            textBlock.setText(sb.toString());
        }
        catch(Exception exception)
        {
            // Any failure while opening or reading shows an error text instead. The screen is
            // shown either way.
            exception.printStackTrace();
            textBlock.setText("Ошибка чтения файла!");
        }
        
        super.show();
    }
}
