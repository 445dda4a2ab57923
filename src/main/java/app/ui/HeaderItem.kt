package app.ui

data class HeaderItem(val title: String) : ListItem() {
    /**
     * Prints as Header(title=News) rather than the data class default HeaderItem(title=News).
     */
    override fun toString(): String = "Header(title=$title)"
}
