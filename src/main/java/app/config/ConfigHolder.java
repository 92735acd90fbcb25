/*
 * Pairs a MessageEvent config with a map that starts empty. The Context argument is not stored.
 */
package app.config;

import app.events.MessageEvent;

import android.content.Context;

import java.util.HashMap;

public final class ConfigHolder {
   public final HashMap entries = new HashMap();
   public final MessageEvent config;

   public ConfigHolder(Context context, MessageEvent config) {
      this.config = config;
   }
}
