/*
 * Defines the plugin's chat styling: a gray bracketed prefix holding a gold bold symbol. The tr
 * helpers join that prefix to message parts with single spaces, and error is tr in red.
 */
package ch.lannoza.bestbuds.util

import net.kyori.adventure.text.Component
import net.kyori.adventure.text.ComponentLike
import net.kyori.adventure.text.JoinConfiguration
import net.kyori.adventure.text.TextComponent
import net.kyori.adventure.text.format.NamedTextColor
import net.kyori.adventure.text.format.Style
import net.kyori.adventure.text.format.TextColor
import net.kyori.adventure.text.format.TextDecoration

/**
 * Written as a UTF-16 surrogate pair, so the String has length 2 but holds one code point.
 */
const val CAT = "\uD83D\uDC08"

fun tr(vararg components: ComponentLike): Component = Component.join(JoinConfiguration.spaces(), PREFIX, *components)
fun tr(content: String, color: TextColor? = null): Component {
    // A null color leaves the message text without its own color.
    val c = color?.let { Component.text(content, color) } ?: Component.text(content)
    return Component.join(JoinConfiguration.spaces(), PREFIX, c)
}
fun error(content: String): Component = tr(content, NamedTextColor.RED)

val INFO_TEXT_STYLE: Style = Style.style(NamedTextColor.GRAY)
val COMMAND_STYLE: Style = Style.style(NamedTextColor.GOLD)
val PET_NAME_STYLE: Style = Style.style(NamedTextColor.GOLD, TextDecoration.BOLD)
val CAT_COMPONENT: TextComponent = Component.text(CAT).style(PET_NAME_STYLE)
/**
 * Must stay below CAT_COMPONENT, because top-level properties initialize in declaration order. The
 * outer gray style colors the brackets, while the symbol keeps its own gold bold style.
 */
val PREFIX: TextComponent = Component.text('[').append(CAT_COMPONENT).append(Component.text(']')).style(INFO_TEXT_STYLE)
