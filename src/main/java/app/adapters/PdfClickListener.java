/*
 * Opens the PDF viewer for a tapped file reply. It passes the reply's text, the same text
 * FileAdapter shows as the file name, under the key "requsetfile".
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import app.data.entity.Reply;

import com.alsavio.doitforme.DisplayPDFActivity;

public class PdfClickListener implements View.OnClickListener {

    public final FileAdapter adapter;
    public final Reply file;

    public PdfClickListener(FileAdapter fileAdapter, Reply file) {
        this.adapter = fileAdapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DisplayPDFActivity.class);
        intent.putExtra("requsetfile", file.text);
        adapter.context.startActivity(intent);
    }
}
