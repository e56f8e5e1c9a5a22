package permissionrequest;

import com.hjq.permissions.OnPermissionCallback;

/** The answer to a {@link PermissionRequest}: onGranted, and onDenied when a permission was refused. */
public interface PermissionResultCallback extends OnPermissionCallback {
}
