/*
 * Lets Glide's annotation processor generate the app's Glide API with default settings.
 */
package com.ixravex.module

import com.bumptech.glide.annotation.GlideModule

@GlideModule
class AppGlideModule : com.bumptech.glide.module.AppGlideModule()
