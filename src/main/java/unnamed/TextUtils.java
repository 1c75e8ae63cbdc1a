package unnamed;

/** Another name of the StringsKt text helpers (their static members are inherited); not android.text.TextUtils. */
public class TextUtils extends StringsKt {
}
