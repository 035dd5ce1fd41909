/*
 * Lists photo folders, one row per folder, showing its name, its file count and the first file's
 * thumbnail as a cover. The row count comes from the map's size, but each row looks up its folder
 * by name through folderNames. That list must therefore hold one name per map key, in display
 * order.
 */
package com.midenix.peanut.adapter;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmerel.net.image.ImageLoader;
import com.midenix.peanut.R;
import com.midenix.peanut.util.LocalImageHelper;

import java.util.List;
import java.util.Map;

public class PhotoFolderAdapter extends BaseAdapter{
    /**
     * Maps a folder name to its files. Every name in folderNames must map to a non-null list,
     * because getView calls size on it.
     */
    Map<String, List<LocalImageHelper.LocalFile>> folderPhotos ;
    List<String> folderNames;
    Activity activity ;

    public PhotoFolderAdapter(FragmentActivity activity, Map<String, List<LocalImageHelper.LocalFile>> folderPhotos, List<String> folderNames) {
        this.folderPhotos=folderPhotos;
        this.folderNames=folderNames;
        this.activity = activity ;
    }

    @Override
    public int getCount() {
        return folderPhotos.size();
    }

    /**
     * Rows are not exposed as items; getView reads folders by position directly.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder folderViewHolder = null ;
        // A recycled view without a tag is inflated afresh, so only views built here with a holder
        // are reused.
        if(convertView==null||convertView.getTag()==null){
            folderViewHolder= new FolderViewHolder();
            convertView= LayoutInflater.from(activity).inflate(R.layout.item_albumfoler,null);
            folderViewHolder.cover= (ImageView)convertView.findViewById(R.id.imageView);
            folderViewHolder.nameText= (TextView)convertView.findViewById(R.id.textview);
            folderViewHolder.countText= (TextView)convertView.findViewById(R.id.countView);
            convertView.setTag(folderViewHolder);
        }else{
            folderViewHolder= (FolderViewHolder)convertView.getTag();
        }

        String folderName = folderNames.get(position);
        List<LocalImageHelper.LocalFile> files = folderPhotos.get(folderName);
        folderViewHolder.nameText.setText(folderName);
        folderViewHolder.countText.setText(files.size()+"");
        // An empty folder shows a count of 0 and skips the cover load.
        if(files.size()>0){
            ImageLoader.load(files.get(0).getThumbnailUri(),folderViewHolder.cover,
                    R.drawable.ico_pic_cramera_back,R.drawable.ico_pic_cramera_back,
                    ImageLoader.FormDisplay.NONE,0,false,false,null);
        }
        return convertView;
    }

    final class FolderViewHolder{
        ImageView cover ;
        TextView nameText ;
        TextView countText ;
    }
}
