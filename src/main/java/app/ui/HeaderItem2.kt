package app.ui

public data class HeaderItem2(val title: String) : ListItem() {
    /**
     * Prints as Header rather than the class name HeaderItem2.
     */
    override fun toString(): String = "Header(title=$title)"
}
