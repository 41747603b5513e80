/*
 * Fragment screen that starts photo translation and lists saved translation records. Tapping the
 * button checks camera permission (plus storage on API 28 and below). If any are missing, a
 * confirm dialog leads to the system request, and a full grant opens CameraActivity. On every
 * resume, the stored JSON record array decides whether the list or the empty layout shows.
 */
package com.bytedance.android.fragment

import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.bytedance.android.activity.CameraActivity
import com.bytedance.android.adapter.TranslationRecordAdapter
import com.bytedance.android.databinding.FragmentHomeAssistantBinding
import com.bytedance.android.libui.widget.dialog.ConfirmDialog
import com.bytedance.android.libui.ui.fragment.AppBaseFragment
import com.bytedance.android.libui.utils.SharedPreferencesUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * 审核--助手
 */

class AuditFragmentAssistant : AppBaseFragment<FragmentHomeAssistantBinding>() {
    /**
     * Counts denied results for this fragment instance only and restarts at 0 with each new
     * instance.
     */
    private var permissionsFrequency = 0

    /**
     * Assigned in init because AndroidX requires registerForActivityResult before the fragment is
     * started; launching before init runs throws UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun init() {
        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { isGrantedMap ->
                val isGranted = isGrantedMap.values.all { it }
                if (isGranted) {
                    Log.d("TAG", "onRequestPermissionsResult: 用户已授予权限")
                    CameraActivity.openCamera(requireContext())
                } else {
                    permissionsFrequency += 1
                    // Only the second denial is written; later denials keep counting in memory
                    // without writing again.
                    if (permissionsFrequency == 2) {
                        SharedPreferencesUtils.putInt(
                            requireContext(),
                            "camera_permission",
                            permissionsFrequency
                        )
                    }
                    Log.d("TAG", "onRequestPermissionsResult: 用户未给权限")
                }

            }


        // The listener and adapter are set only when the binding is non-null.
        binding?.apply {
            goPicTranslate.setOnClickListener {
                checkPermissionsAndTakePhoto()
            }

            recyclerView.adapter = TranslationRecordAdapter(requireContext())
        }
    }

    private fun checkPermissionsAndTakePhoto() {
        // P is API 28, so devices at or below it also request WRITE_EXTERNAL_STORAGE, while newer
        // ones request only CAMERA.
        val requestedPermissions = if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.P){
            arrayOf(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }else{
            arrayOf(
                android.Manifest.permission.CAMERA
            )
        }
        if (checkSelfPermission(requestedPermissions)) {
            CameraActivity.openCamera(requireContext())
        } else {
            // Stops a second dialog from stacking while one is visible; after dismissal a new
            // instance replaces it.
            if (appOpsPermissionDialog?.isShowing == true){ return }
            appOpsPermissionDialog = ConfirmDialog(
                requireActivity(),
                "权限获取”",
                "需要授予相机权限，才能正常使用拍照翻译功能",
                onConfirmBlock = {
                    permissionLauncher.launch(requestedPermissions)
                }
            )
            appOpsPermissionDialog!!.show()
        }
    }


    private var appOpsPermissionDialog: ConfirmDialog? = null

    /**
     * Checks each permission without stopping early and returns true only if all are granted; an
     * empty array returns true.
     */
    private fun checkSelfPermission(requestedPermissions: Array<String>) : Boolean {
        var isAllPermitted = true
        requestedPermissions.forEach {
            if (ContextCompat.checkSelfPermission(requireActivity(),
                    it) != PackageManager.PERMISSION_GRANTED) {
                isAllPermitted = false
            }
        }
        return isAllPermitted
    }


    override fun onResume() {
        super.onResume()
        // The default uses an unquoted key, which the org.json parser accepts, yielding an empty
        // array.
        val jsonString = SharedPreferencesUtils.getString(
            requireContext(),
            "json_translation_record",
            "{jsonArray:[]}"
        )
        val jsonObject = JSONObject(jsonString)
        val jsonArray = jsonObject.getJSONArray("jsonArray") ?: JSONArray()
        val len = jsonArray.length()
        binding?.apply {
            // With len 0, the list is hidden, the empty layout is shown and the adapter keeps
            // whatever data it held.
            val isShowRecyclerView = (len > 0)
            recyclerView.visibility = if(isShowRecyclerView) View.VISIBLE else View.GONE
            noDataLayout.visibility = if(isShowRecyclerView) View.GONE else View.VISIBLE
            if (isShowRecyclerView){
                (recyclerView.adapter as? TranslationRecordAdapter)?.updateData(jsonArray)
            }
        }
    }

    /**
     * Inflates without the container, so the root is not attached to it here.
     */
    override fun inflateViewBinding(inflater: LayoutInflater, container: ViewGroup?):FragmentHomeAssistantBinding  {
        return FragmentHomeAssistantBinding.inflate(inflater)
    }

}
