package textfield;

/** What a text field's end icon does when it is clicked. */
public interface IconClickHandler {
    void handleClick();
}
