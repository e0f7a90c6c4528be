/*
 * Tracks Android runtime permissions: hasPermission asks the system whether a permission is
 * granted, while shouldWeAsk and markAsAsked keep a per-permission flag in the app's package-named
 * preferences file, stored under the permission string itself. The two find methods combine both
 * checks to split the wanted permissions into a not-yet-asked list and an already-refused list.
 * Before API 23 every permission counts as granted, so both lists come back empty there.
 */
package com.ralvatro.ahold.core.utility;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {
    protected Context _context;
    protected SharedPreferences _pref;

    protected SharedPreferences.Editor _prefEditor;

    /**
     * The editor is created once and reused, and each apply call commits whatever edits are
     * pending on it.
     */
    @SuppressLint("CommitPrefEdits")
    public PermissionsUtil(Context context) {
        _context = context;
        _pref = _context.getSharedPreferences(_context.getPackageName(), Context.MODE_PRIVATE);
        _prefEditor = _pref.edit();
    }

    // Permissions only needed/managed on M or later so return false if on older
    private boolean isRunningMarshmellow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public boolean shouldWeAsk(String permission) {
        // Permission not necessary on older than Marshmellow
        boolean isMarshmellow = isRunningMarshmellow();
        // A missing key reads as true, so a permission stays due to be asked until markAsAsked
        // stores false for it.
        return isMarshmellow && _pref.getBoolean(permission, true);
    }

    public void markAsAsked(String permission) {
        _prefEditor.putBoolean(permission, false).apply();
    }

    public boolean hasPermission(String permission) {
        return !isRunningMarshmellow() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && _context.checkSelfPermission(permission) ==
                PackageManager.PERMISSION_GRANTED);
    }

    public ArrayList<String> findUnAskedPermissions(List<String> wanted) {
        return Stream.of(wanted).filter(perm -> !hasPermission(perm) && shouldWeAsk(perm)).collect(Collectors.toCollection(ArrayList::new));
    }

    public ArrayList<String> findRejectedPermissions(List<String> wanted) {
        return Stream.of(wanted).filter(perm -> !hasPermission(perm) && !shouldWeAsk(perm)).collect(Collectors.toCollection(ArrayList::new));
    }
}
