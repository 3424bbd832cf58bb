/*
 * Wraps Kotlin lambdas as Paper custom-click dialog actions with default callback options.
 * openDialogDeferred calls its supplier on each click, not when the action is created, so the
 * dialog shown reflects state at click time.
 */
package ch.lannoza.bestbuds.util

import io.papermc.paper.dialog.DialogResponseView
import io.papermc.paper.registry.data.dialog.action.DialogAction

import java.util.function.Supplier

import net.kyori.adventure.audience.Audience
import net.kyori.adventure.dialog.DialogLike
import net.kyori.adventure.text.event.ClickCallback

fun openDialogDeferred(supplier: Supplier<DialogLike>): DialogAction.CustomClickAction {
    return DialogAction.customClick({ _, audience ->
        audience.showDialog(supplier.get())
    }, ClickCallback.Options.builder().build())
}

/**
 * Forwards the response view and the clicking audience unchanged to handler.
 */
fun customClickAction(handler: (DialogResponseView, Audience) -> Unit): DialogAction.CustomClickAction {
    return DialogAction.customClick({ response, audience -> handler(response, audience) }, ClickCallback.Options.builder().build())
}
