/*
 * Supplies the Robust patch executor with patches built from a list of file paths. fetchPatchList
 * turns each path into a Patch. verifyPatch then copies that patch's file into the app cache
 * through copyFile and sets the copy as the temp path. ensurePatchExist accepts every patch
 * without checking. The path list is given once in the constructor and read on each fetch.
 */
package refactor.thirdParty.robust;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.RobustApkHashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PatchManipulateImp extends PatchManipulate{

    /**
     * @param patchPaths add the different patches
     */
    public PatchManipulateImp(List<String> patchPaths) {
        this.patchPaths = patchPaths;
    }


    /**
     * Copies in 1024-byte chunks until read returns no more bytes. A missing source throws
     * RuntimeException, and missing parent folders of the target are created first. The nested
     * finally blocks close the output before the input, even when a write fails.
     */
    private  void copyFile(String sourcePath,String targetPath) throws IOException{
        File sourcefile=new File(sourcePath);
        if(!sourcefile.exists()){
            throw new RuntimeException("source patch does not exist ");
        }
        File targetPathFile=new File(targetPath);
        if(!targetPathFile.getParentFile().exists()){
            targetPathFile.getParentFile().mkdirs();
        }
        InputStream inputStream =new FileInputStream(sourcefile);
        try {
            OutputStream outputStream=new FileOutputStream(targetPathFile);
            try{
                byte[] buffer =new byte[1024];
                int len;
                while((len = inputStream.read(buffer)) > 0)
                    outputStream.write(buffer, 0, len);

            }finally {
                outputStream.close();
            }
        }finally {
            inputStream.close();
        }

    }



    private List<String> patchPaths;

    @Override
    protected List<Patch> fetchPatchList(Context context) {

        Log.w("robust","robustApkHash :" + RobustApkHashUtils.readRobustApkHash(context));
        List<Patch> patches = new ArrayList<>();
        int index=0;
        for(String patchPath : patchPaths){
            Patch patch = new Patch();
            // Names follow list order, so two paths give patch0 and patch1.
            patch.setName(String.format("patch%s", index++));


            // A trailing .jar is cut off, so /data/p.jar is stored as /data/p.
            if (patchPath.endsWith(".jar")) {
                patchPath=patchPath.substring(0,patchPath.length()-4);
            }

            patch.setLocalPath(patchPath);
            patch.setPatchesInfoImplClassFullName("com.qsx.enlighten.robust.patch.PatchesInfoImpl");
            patches.add(patch);
        }
        return patches;
    }

    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        //do your verification, put the real patch to patch.getTempPath();
        //we just copy the file
        patch.setTempPath(context.getCacheDir() + File.separator +"robust"+File.separator + "patch");
        try {
            copyFile(patch.getLocalPath(),patch.getTempPath());
        } catch (Exception e) {
            e.printStackTrace();
            // Any copy failure, including a missing source, is rethrown unchecked instead of
            // returning false.
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path "+patch.getTempPath());
        }
        return true;
    }

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        //bypass
        return true;
    }
}
