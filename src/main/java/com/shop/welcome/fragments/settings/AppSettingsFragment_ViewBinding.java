/*
 * Connects the settings screen's two switches and five linear layout rows from the inflated layout
 * to fields of the fragment, then drops all seven references when unbind runs.
 */
package com.shop.welcome.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shop.welcome.R;

public class AppSettingsFragment_ViewBinding implements Unbinder {
  private AppSettingsFragment target;

  public AppSettingsFragment_ViewBinding(AppSettingsFragment target, View source) {
    this.target = target;

    // Both switches are looked up as the framework Switch class, so the layout must use that
    // widget type for these ids or the type check throws.
    target.switchSMSSystem = Utils.findRequiredViewAsType(source, R.id.sws_Settings_OnOffSmsSystem, "field 'switchSMSSystem'", Switch.class);
    target.switchSpeakingSystem = Utils.findRequiredViewAsType(source, R.id.sws_Settings_AutoSpeechOnOffSystem, "field 'switchSpeakingSystem'", Switch.class);
    // The five rows are bound as LinearLayout, and field names such as
    // linearLayoutEmergencyNumberl are written exactly as the fragment declares them, so renaming
    // a field means changing it here too.
    target.linearLayoutPrivacy = Utils.findRequiredViewAsType(source, R.id.lnr_goPrivicy, "field 'linearLayoutPrivacy'", LinearLayout.class);
    target.linearLayoutNotification = Utils.findRequiredViewAsType(source, R.id.lnr_goNotification, "field 'linearLayoutNotification'", LinearLayout.class);
    target.linearLayoutEmergencyNumberl = Utils.findRequiredViewAsType(source, R.id.lnr_goEmergencyNumber, "field 'linearLayoutEmergencyNumberl'", LinearLayout.class);
    target.linearLayoutBackupAllContacts = Utils.findRequiredViewAsType(source, R.id.lnr_goBackupPhoneNumber, "field 'linearLayoutBackupAllContacts'", LinearLayout.class);
    target.linearLayoutRestoreNumber = Utils.findRequiredViewAsType(source, R.id.lnr_goRestorePhoneNumber, "field 'linearLayoutRestoreNumber'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppSettingsFragment target = this.target;
    // The null check makes a second unbind throw rather than run again on an already cleared
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchSMSSystem = null;
    target.switchSpeakingSystem = null;
    target.linearLayoutPrivacy = null;
    target.linearLayoutNotification = null;
    target.linearLayoutEmergencyNumberl = null;
    target.linearLayoutBackupAllContacts = null;
    target.linearLayoutRestoreNumber = null;
  }
}
