package com.melsalix.takephotolibrary.permission;

import com.melsalix.takephotolibrary.model.InvokeParam;

/**
 * Asked before each call on {@code TakePhoto} whether it may run now; {@link PermissionManager.TPermissionType#WAIT}
 * holds it back until the permissions are answered.
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
