/*
 * Admin permission node strings; each *_OTHERS constant maps to a node without that suffix, such
 * as bestbuds.admin.rename.
 */
package ch.lannoza.bestbuds

object Permissions {
    const val TRANSFER = "bestbuds.admin.transfer"
    const val RELEASE = "bestbuds.admin.release"
    const val RENAME_OTHERS = "bestbuds.admin.rename"
    const val HURT_OTHERS = "bestbuds.admin.hurt"
    const val LEASH_OTHERS = "bestbuds.admin.leash"
    const val RIDE_OTHERS = "bestbuds.admin.ride"
}
