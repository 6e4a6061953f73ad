/*
 * RecyclerView adapter for a list of local files. Callers fill the public items list.
 * onCreateViewHolder inflates one row layout per holder, and FileViewHolder caches its four views.
 * onBindViewHolder picks a format icon from the path, fills the name, info and detail texts, and
 * attaches a ClickListener that holds this adapter, the item and its position. ItemMarker is the
 * callback type for row taps, kept in the marker field.
 */
package app.ocr.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zaltevio.recognize.R;
import com.zaltevio.recognize.utils.FileUtils;
import com.zaltevio.recognize.utils.LocalFileLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件列表的适配器
 */
public class FileListAdapter extends RecyclerView.Adapter {
         public Context context;
         public LayoutInflater inflater;

         /**
          * Starts empty; whoever changes this list must notify the adapter so RecyclerView
          * redraws.
          */
         public List<LocalFileLoader.LocalFileItem> items = new ArrayList<>();
         public ItemMarker marker;

         public FileListAdapter(Context context){
             this.context = context;
             items.clear();
             inflater = LayoutInflater.from(this.context);
         }

         public interface ItemMarker {
             /** A row was tapped. */
             void onFileClick(LocalFileLoader.LocalFileItem item);
         }

         @Override
         public int getItemCount() {
             // A null list is reported as zero rows instead of failing.
             return items == null ? 0 : items.size();
         }

         @Override
         public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
             FileViewHolder viewHolder = (FileViewHolder) holder;
             LocalFileLoader.LocalFileItem fileItem = items.get(position);

             // set icons
             if (FileUtils.instance.isPdfFile(fileItem.path)) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_pdf);
             } else if (FileUtils.instance.isWordFile(fileItem.path)) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_word);
             } else if (FileUtils.instance.isPptFile(fileItem.path)) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_ppt);
             } else if (FileUtils.instance.isExcelFile(fileItem.path)) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_excel);
             } else if (FileUtils.instance.isTxtFile(fileItem.path)) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_txt);
             } else if (FileUtils.instance.isAudioFile(fileItem.path)) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_mp3);
             } else if (fileItem.path.toLowerCase().endsWith(".dwg") || fileItem.path.toLowerCase().endsWith("dxf")) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_dxf_dwg);
             } else if (fileItem.path.toLowerCase().endsWith("ofd")) {
                 viewHolder.iconView.setImageResource(R.mipmap.ic_format_ofd);
             }

             viewHolder.nameText.setText(
                     fileItem.name
             );
             viewHolder.infoText.setText(
                fileItem.info
             );
             viewHolder.detailText.setText(
                fileItem.detail
             );


             // A new listener is attached on every bind, so a recycled row always reports its
             // current item and position.
             viewHolder.itemView.setOnClickListener(new ClickListener(this, fileItem, position));
         }

         @NonNull
         @Override
         public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
             // attachToRoot is false because RecyclerView adds the row itself; the parent is
             // passed only so the layout parameters resolve.
             View view = inflater.inflate(R.layout.view_result_item_file, parent, false);
             return new FileViewHolder(view);
         }

         public static class FileViewHolder extends RecyclerView.ViewHolder {
             public ImageView iconView;
             public TextView nameText, infoText, detailText;

             /**
              * The views are looked up once here, when the holder is created, and reused on every
              * later bind.
              */
             public FileViewHolder(View v) {
                 super(v);
                 nameText = v.findViewById(R.id.view_result_file_item_name);
                 infoText = v.findViewById(R.id.view_result_file_item_info);
                 detailText = v.findViewById(R.id.view_result_file_item_detail);
                 iconView = v.findViewById(R.id.view_result_file_item_icon);
             }
         }
    }
