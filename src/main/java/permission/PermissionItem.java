/*
 * Represents one permission, with subclasses supplying its name and minimum SDK level, and the
 * numeric type selecting behavior. Type 0 takes the runtime-permission paths in isBlockedByUser
 * and getRequestKind, and in the base code only type 1 yields a nonzero policy level. Checks below
 * the minimum SDK fall back to overridable hooks: isAvailable for grant status and
 * needsSettingsRedirect for blocking. buildSettingsIntents returns an ordered list of settings
 * screens, vendor-specific first.
 */
package permission;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import app.util.NameCollector;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import app.limit.ui2.AppLimitUtilKt;
import app.limit.ui2.Checks;
import app.limit.ui2.SettingsIntents;
import request.RequestKind;
import rom.RomInfo;

public abstract class PermissionItem implements Parcelable {
   public final int type;

   public PermissionItem(int type) {
      this.type = type;
   }

   /**
    * Looks up the op code by name as a static field of AppOpsManager, keeping the passed op when
    * no such field exists. It then calls checkOpNoThrow by reflection for this app's uid and
    * package.
    */
   public static boolean isAppOpAllowed(Context context, String opName, int op) {
      AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
      int mode;
      if (appOpsManager != null) {
         try {
            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());

            try {
               op = (Integer)Integer.class.cast(appOpsClass.getDeclaredField(opName).get((Object)null));
            } catch (NoSuchFieldException ignored) {
            }

            mode = (Integer)Integer.class.cast(appOpsClass.getMethod("checkOpNoThrow", int.class, int.class, String.class).invoke(appOpsManager, op, context.getApplicationInfo().uid, context.getPackageName()));
         } catch (Exception e) {
            e.printStackTrace();
            mode = -1;
         }
      } else {
         mode = -1;
      }

      // -1 means the mode could not be determined; treat it as allowed
      if (mode == -1) {
         return true;
      }
      // Mode 0 is AppOpsManager.MODE_ALLOWED; any other mode, such as 1, returns false.
      return mode == 0;
   }

   /**
    * Returns true only for a permission listed in NameCollector.names that is not granted and for
    * which no rationale should be shown.
    */
   public boolean isPermanentlyDenied(Activity activity) {
      ArrayList names = NameCollector.names;
      if (Checks.contains(this.getPermissionName(), names) && activity.checkSelfPermission(this.getPermissionName()) != PackageManager.PERMISSION_GRANTED) {
         String permission = this.getPermissionName();

         boolean showRationale;
         rationale: {
            // On SDK 31 the rationale is first asked of PackageManager by reflection; if that call
            // fails, control falls through to the Activity's own check.
            if (Build.VERSION.SDK_INT == 31) {
               try {
                  PackageManager packageManager = activity.getApplication().getPackageManager();
                  showRationale = (Boolean)PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(packageManager, permission);
                  break rationale;
               } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                  e.printStackTrace();
               }
            }

            showRationale = activity.shouldShowRequestPermissionRationale(permission);
         }

         if (!showRationale) {
            return true;
         }
      }

      return false;
   }

   public List getSubPermissions() {
      return null;
   }

   /**
    * Builds at most five intents, which matches the initial capacity: one optional vendor screen
    * first, then app details, application management, application settings and system settings as
    * fallbacks in that order.
    */
   public List buildSettingsIntents(Context context, boolean includeManageApps) {
      ArrayList<Intent> intents = new ArrayList<>(5);

      if (RomInfo.isMiui() && RomInfo.hasPermissionEditor()) {
         intents.add(SettingsIntents.miuiPermissionEditorIntent(context));
      } else if (RomInfo.isHyperOs() && RomInfo.hasPermissionEditor()) {
         String version = RomInfo.romVersion;
         if (!(version != null ? version : "").matches("^2\\.0\\.[0-5]\\.\\d+$")) {
            intents.add(SettingsIntents.miuiPermissionEditorIntent(context));
         }
      } else if (RomInfo.romId == 67983659) {
         intents.add(new Intent("com.meizu.safe.security.SHOW_APPSEC").putExtra("packageName", context.getPackageName()));
      }
      intents.add(SettingsIntents.appDetailsIntent(context, this));
      intents.add(SettingsIntents.manageApplicationsIntent());
      intents.add(SettingsIntents.applicationSettingsIntent());
      intents.add(SettingsIntents.systemSettingsIntent());
      return intents;
   }

   /**
    * Only type 0 can be blocked; below the minimum SDK the decision goes to needsSettingsRedirect,
    * which returns false unless overridden.
    */
   public boolean isBlockedByUser(Activity activity) {
      switch (this.type) {
         case 0:
            if (this.getMinSdkVersion() > Build.VERSION.SDK_INT) {
               return this.needsSettingsRedirect(activity);
            }
            return this.isPermanentlyDenied(activity);
         default:
            return false;
      }
   }

   public String getSettingsAction() {
      return null;
   }

   public abstract int getMinSdkVersion();

   public abstract String getPermissionName();

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Equality rests only on getPermissionName, and a bare String holding that name also compares
    * equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof PermissionItem) {
         PermissionItem item = (PermissionItem)other;
         return Checks.areEqual(this.getPermissionName(), item.getPermissionName());
      } else if (other instanceof String) {
         String name = (String)other;
         return Checks.areEqual(this.getPermissionName(), name);
      } else {
         return false;
      }
   }

   public boolean needsSettingsRedirect(Activity activity) {
      return false;
   }

   public boolean isGranted(Context context, boolean strict) {
      return context.checkSelfPermission(this.getPermissionName()) == PackageManager.PERMISSION_GRANTED;
   }

   /**
    * Below the minimum SDK the answer comes from isAvailable, which is true by default; e.g. a
    * minimum of 33 on SDK 30 reports granted unless overridden.
    */
   public boolean isGrantedForSdk(Context context, boolean strict) {
      if (Build.VERSION.SDK_INT < this.getMinSdkVersion()) {
         return this.isAvailable(context, strict);
      } else {
         return this.isGranted(context, strict);
      }
   }

   /**
    * Type 1 on a supported SDK yields 200 when isAndroid11OrNewer is true and 300 otherwise, and
    * three specific romId values force 300. Every other case yields 0.
    */
   public int getPolicyLevel(Context context) {
      switch (this.type) {
         case 1: {
            if (!this.isSdkSupported(context)) {
               return 0;
            }

            int level = AppLimitUtilKt.isAndroid11OrNewer() ? 200 : 300;
            int romId = RomInfo.romId;
            if (romId == 2132284 || romId == 1583864138 || romId == -182666708) {
               level = 300;
            }

            return level;
         }
         default:
            return 0;
      }
   }

   @Override
   public final String toString() {
      return this.getPermissionName();
   }

   public boolean isAvailable(Context context, boolean strict) {
      return true;
   }

   @Override
   public void writeToParcel(Parcel parcel, int i) {
   }

   public RequestKind getRequestKind(Context context) {
      switch (this.type) {
         case 0:
            return RequestKind.REQUEST_PERMISSIONS;
         default:
            return RequestKind.START_ACTIVITY;
      }
   }

   /**
    * True when the device level reaches the minimum; e.g. a minimum of 33 passes on SDK 34, and
    * equal values also pass.
    */
   public boolean isSdkSupported(Context context) {
      return this.getMinSdkVersion() <= Build.VERSION.SDK_INT;
   }
}
