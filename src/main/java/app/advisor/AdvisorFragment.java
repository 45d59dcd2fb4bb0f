/*
 * The index argument decides whether this screen composes and uploads an advice request or lists
 * existing requests. In the compose form, the two pickers return through onActivityResult with
 * request codes 10 and 2. That method appends the picked files to imageFiles or pdfFiles and adds
 * a Tag to selectedMedia for each one. The upload button sends those lists and the message body as
 * one multipart request, and UploadProgressListener and UploadResponseCallback handle its progress
 * and its outcome. showChoiceDialog opens a type list that AdviserObserver fills. The list form
 * feeds RequestsViewModel.requests to AdvisorAdapter through OrdersObserver. The helper classes
 * work by reading and writing this fragment's public fields.
 */
package app.advisor;

import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.AdvisorAdapter;
import app.adapters.FileIconAdapter;
import app.data.entity.ServiceType;
import app.data.entity.Tag;
import app.support.SessionStore;
import app.viewmodel2.RequestsViewModel;
import app.viewmodel2.TypesViewModel;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.internal.ANImageLoader;
import com.androidnetworking.internal.ANRequestQueue;
import com.androidnetworking.internal.InternalNetworking;
import com.jaiselrahman.filepicker.activity.FilePickerActivity;
import com.jaiselrahman.filepicker.config.Configurations;
import com.jaiselrahman.filepicker.model.MediaFile;
import com.alsavio.doitforme.HomeActivity;
import com.alsavio.doitforme.MainActivity;
import com.alsavio.doitforme.R;
import com.alsavio.doitforme.customview.LinedEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link AdvisorFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AdvisorFragment extends Fragment implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    /**
     * Both lists are created in the compose branch of onCreateView and cleared by
     * UploadResponseCallback after an upload with status "1". selectedMedia holds one Tag per
     * picked image or PDF, in pick order.
     */
    public ArrayList<Tag> orderList,selectedMedia;
    public LinearLayout dropdownMenu, accountTab, aboutUsTab,selectAdviserType;
    public ImageButton backButton;
    /**
     * These are sent as the image[] and file[] parts. They grow with every pick and are emptied
     * only after an upload with status "1".
     */
    public List <File> pdfFiles,imageFiles;
    public RecyclerView photoRecycler;
    public RecyclerView fileRecycler;
    /**
     * Only fileAdapter is given selectedMedia after a pick. Both adapters are notified after an
     * upload with status "1".
     */
    public FileIconAdapter photoAdapter,fileAdapter;
    public ImageView addImagesButton,addFilesButton;
    public TextView titleView;
    /**
     * The cast throws ClassCastException if the host is any other activity. UploadResponseCallback
     * uses this field to switch the bottom navigation.
     */
    public HomeActivity homeActivity;
    public RequestsViewModel ordersViewModel;
    /**
     * It is shown when an upload starts and dismissed by UploadResponseCallback. The horizontal
     * style with a maximum of 100 matches the percentage that UploadProgressListener sets.
     */
    public ProgressDialog progressDialog;
    public Button uploadButton;
    public LinedEditText messageBody;
    /**
     * Supplies the bearer token for the upload's Authorization header.
     */
    public SessionStore session;
    public TypesViewModel advisersViewModel;
    public TextView adviserType;
    /**
     * Replaced by AdviserObserver each time the types list emits.
     */
    public List<ServiceType>advisers;
    /**
     * Replaced on every showChoiceDialog call. DismissClickListener closes whichever dialog this
     * field holds at the moment of the click.
     */
    public Dialog choiceDialog;

    public AdvisorFragment() {
        // Required empty public constructor
    }

    /**
     * An index of 0 gives the compose form and any other value gives the request list.
     * onCreateView reads this argument, so the fragment should come from here rather than from the
     * bare constructor, which sets no arguments.
     */
    public static AdvisorFragment newInstance(int index) {
        AdvisorFragment fragment = new AdvisorFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default of 0 applies only when the bundle exists but lacks the key.
        int index = this.getArguments().getInt("index", 0);
        if (index == 0) {
            View view = inflater.inflate(R.layout.fragment_send_advisor, container, false);
            pdfFiles=new ArrayList<>();
            imageFiles=new ArrayList<>();


            // The compose form assumes a HomeActivity host; the list branch never makes this cast.
            homeActivity = (HomeActivity) getActivity();

            photoRecycler = view.findViewById(R.id.main_photo_image_rv);
           adviserType = view.findViewById(R.id.adviser_type);

            photoRecycler.setVisibility(View.VISIBLE);

            accountTab = view.findViewById(R.id.account_tabIcon);
            aboutUsTab = view.findViewById(R.id.about_us_tabIcon);
            dropdownMenu = view.findViewById(R.id.dropdown_menu);
            backButton = view.findViewById(R.id.back_tabIcon);


            // On this screen the account, about-us and dropdown header items are hidden, and only
            // the back button shows.
            accountTab.setVisibility(View.GONE);
            aboutUsTab.setVisibility(View.GONE);
            dropdownMenu.setVisibility(View.GONE);
            backButton.setVisibility(View.VISIBLE);
            // Keeps the soft keyboard hidden when the form opens, even though it has text fields.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            fileRecycler = view.findViewById(R.id.main_file_pdf_rv);
            selectAdviserType = view.findViewById(R.id.select_adviser_type);
            uploadButton=view.findViewById(R.id.upload);
            messageBody=view.findViewById(R.id.tbody);
            fileRecycler.setVisibility(View.VISIBLE);

            addImagesButton = view.findViewById(R.id.addimages);
            addFilesButton = view.findViewById(R.id.addfiless);
            titleView = view.findViewById(R.id.title);
            titleView.clearFocus();
            orderList=new ArrayList<>();
            selectedMedia=new ArrayList<>();
            // Each picker click launches FilePickerActivity. The picked files come back through
            // onActivityResult, not through this listener.
            addImagesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                openImagePicker(AdvisorFragment.this);
                }
            });
            addFilesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                openPdfPicker(AdvisorFragment.this);
                }
            });
            // Opens the adviser-type dialog. The view must already exist, or showChoiceDialog
            // throws.
            selectAdviserType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showChoiceDialog(AdvisorFragment.this);

                }
            });
            // The listener uses progressDialog and session, which are assigned further down in
            // onCreateView. This works because a click can only arrive after onCreateView has
            // returned.
            uploadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the mobile and wifi network types are checked, and either one being
                    // connected is enough.
                    ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                    // a network type the device lacks comes back as null
                    if((mobileInfo != null && mobileInfo.getState() == NetworkInfo.State.CONNECTED)
                            || (wifiInfo != null && wifiInfo.getState() == NetworkInfo.State.CONNECTED)){
                        // Only the body is required. Both file lists may be empty, and the request
                        // is then sent with no file parts filled.
                        if(messageBody.getText().toString().isEmpty()){
                            Toast.makeText(requireContext(),"قم بكتابك الاستشارة اولا",
                                    Toast.LENGTH_LONG).show();
                        }else {
                            progressDialog.show();
                            String url = "https://api.example/"+"api/account/send_order";
                            // The request is built from the lists as they stand at click time, so
                            // every file picked since the last successful upload is included.
                            ANRequest.MultiPartBuilder multipartUploader = new ANRequest.MultiPartBuilder<>(url);
                            multipartUploader.addMultipartParameter("title", "wa");
                            multipartUploader.addMultipartParameter("body", messageBody.getText().toString());
                            multipartUploader.addMultipartFileList("image[]", imageFiles);
                            multipartUploader.addMultipartFileList("file[]", pdfFiles);
                            multipartUploader.addMultipartParameter("type_id", "1");
                            multipartUploader.addHeaders("Authorization","Bearer "+session.getToken());
                            multipartUploader.addHeaders("Accept","application/json");

                            multipartUploader.setPriority(Priority.HIGH);

                            // The progress listener moves the dialog's bar. getAsString sends the
                            // request asynchronously and passes either the response text or the
                            // error to UploadResponseCallback.
                            ANRequest r = new ANRequest<>(multipartUploader);
                            r.setUploadProgressListener(new UploadProgressListener(AdvisorFragment.this));
                            r.getAsString(new UploadResponseCallback(AdvisorFragment.this));
                        }
                    }else {
                        Toast.makeText(requireContext(),"يرجى الاتصال بالانترنت اولا",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });


            // Starts MainActivity and finishes the host activity, so pressing Back afterwards does
            // not return here.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent homePage = new Intent(requireContext(), MainActivity.class);
                    startActivity(homePage);
                    getActivity().finish();
                }
            });
            // Configured as non-cancelable, so only UploadResponseCallback closes it once an
            // upload starts.
            progressDialog = new ProgressDialog(requireContext());
            progressDialog.setMessage("جاري رفع البيانات");
            progressDialog.setCancelable(false);
            progressDialog.setMax(100);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            session= new SessionStore(requireContext());
            // Both strips scroll horizontally. Each gets its own FileIconAdapter.
            photoRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            photoAdapter = new FileIconAdapter(requireContext());
            photoRecycler.setAdapter(photoAdapter);

            fileRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
            fileAdapter = new FileIconAdapter(requireContext());
            fileRecycler.setAdapter(fileAdapter);


            // Prepares the networking library's cached client, request queue and image loader
            // before the upload button can queue a request. This runs on every creation of the
            // compose view.
            InternalNetworking.setClientWithCache(requireContext().getApplicationContext());
            ANRequestQueue.initialize();
            ANImageLoader.initialize();


            return view;
        }else {
            // List branch: same header setup and back behavior as the compose form, but with a
            // request list instead of the form.
            View view = inflater.inflate(R.layout.fragment_all_advisors, container, false);

                        accountTab = view.findViewById(R.id.account_tabIcon);
                        aboutUsTab = view.findViewById(R.id.about_us_tabIcon);
                        dropdownMenu = view.findViewById(R.id.dropdown_menu);
                        backButton = view.findViewById(R.id.back_tabIcon);

                        accountTab.setVisibility(View.GONE);
                        aboutUsTab.setVisibility(View.GONE);
                        dropdownMenu.setVisibility(View.GONE);
                        backButton.setVisibility(View.VISIBLE);


                        backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent homePage = new Intent(requireContext(), MainActivity.class);
                                startActivity(homePage);
                                getActivity().finish();
                            }
                        });


            // The holder carries the host activity and the empty-state view to OrdersObserver.
            app.advisor.EmptyStateHolder emptyStateHolder = new app.advisor.EmptyStateHolder((a.b.k.h_2) getActivity());

            RequestsViewModel orderViewModel = a.b.k.k.i_2.a(emptyStateHolder.activity).a(RequestsViewModel.class);

            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            AdvisorAdapter advisorAdapter = new AdvisorAdapter(emptyStateHolder.activity);
            // emptyView is set before the observer is registered, so it is in place when the first
            // list arrives.
            emptyStateHolder.emptyView = view.findViewById(R.id.empty_recyclerView);

            // The lifecycle owner is the activity, not this fragment's view, and each run of this
            // branch registers a new observer.
            orderViewModel.requests.observe(emptyStateHolder.activity, new app.advisor.OrdersObserver(emptyStateHolder, advisorAdapter));
            recyclerView.setAdapter(advisorAdapter);
            return view;
        }

    }

    /**
     * Request code 2 routes the result to the PDF branch of onActivityResult. Only files ending in
     * pdf show, at most 10 per pick, and zero-size files are skipped.
     */
    public static void openPdfPicker(AdvisorFragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class);

        Configurations.Builder queryOptionsBuilder = new Configurations.Builder();
        queryOptionsBuilder.setCheckPermission(true);
        queryOptionsBuilder.setShowImages(false);
        queryOptionsBuilder.setShowVideos(false);
        queryOptionsBuilder.setShowAudios(false);
        queryOptionsBuilder.enableVideoCapture(false);
        queryOptionsBuilder.enableImageCapture(false);
        queryOptionsBuilder.setShowFiles(true);
        queryOptionsBuilder.setSuffixes("pdf");
        queryOptionsBuilder.setMaxSelection(10);
        queryOptionsBuilder.setSkipZeroSizeFiles(true);
        intent.putExtra("CONFIGS", queryOptionsBuilder.build());

        fragment.startActivityForResult(intent, 2);  // Start FilePickerActivity for result
    }

    /**
     * Request code 10 routes the result to the image branch of onActivityResult. Images can also
     * be taken with the camera, up to 10 per pick.
     */
    public static void openImagePicker(AdvisorFragment fragment) {
        Intent intent = new Intent(fragment.requireContext(), FilePickerActivity.class);

        Configurations.Builder queryOptionsBuilder = new Configurations.Builder();
        queryOptionsBuilder.setCheckPermission(true);
        queryOptionsBuilder.setShowImages(true);
        queryOptionsBuilder.setShowVideos(false);
        queryOptionsBuilder.setShowAudios(false);
        queryOptionsBuilder.enableVideoCapture(false);
        queryOptionsBuilder.enableImageCapture(true);
        queryOptionsBuilder.setShowFiles(false);
        queryOptionsBuilder.setMaxSelection(10);
        queryOptionsBuilder.setSkipZeroSizeFiles(true);
        intent.putExtra("CONFIGS", queryOptionsBuilder.build());
        fragment.startActivityForResult(intent, 10);  // Start FilePickerActivity for result
    }

    // invoked again by the permission library once request 123 is granted
    @pub.devrel.easypermissions.AfterPermissionGranted(123)
    private void openFileChooser() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE"};
        // With the permission held it opens the system chooser; otherwise it asks for it under
        // request 123.
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(requireContext(), perms)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(Intent.createChooser(intent, "Select pdf"), 2);
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, perms);
        }
    }

    // invoked again by the permission library once request 123 is granted
    @pub.devrel.easypermissions.AfterPermissionGranted(123)
    private void openImageChooser() {
        String[] perms = {"android.permission.READ_EXTERNAL_STORAGE"};
        // Uses request code 10, the same as openImagePicker, so any result lands in the image
        // branch of onActivityResult.
        if (pub.devrel.easypermissions.EasyPermissions.hasPermissions(requireContext(), perms)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, 10);
        } else {
            pub.devrel.easypermissions.EasyPermissions.requestPermissions(this, "We need permissions because this and that", 123, perms);
        }
    }

    /**
     * Hands the result to EasyPermissions, which calls this class's permission callbacks and the
     * methods marked for request 123.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        pub.devrel.easypermissions.EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Trace: picking 3 images and then 2 PDFs leaves imageFiles with 3 files, pdfFiles with 2
        // and selectedMedia with 5 tags. The limit of 10 applies per pick, not to the total.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null){
                    // FilePickerActivity returns the chosen files in the MEDIA_FILES extra, each
                    // with a name and a path.
                    ArrayList<MediaFile> MEDIA_FILES = data.getParcelableArrayListExtra("MEDIA_FILES");
                    for (int i=0;i<MEDIA_FILES.size();i++){
                        String mediaName = MEDIA_FILES.get(i).getName();
                        String mediaFilePath = MEDIA_FILES.get(i).getPath();
                        File file = new File(mediaFilePath);
                        imageFiles.add(file);
                        Tag tag = new Tag(mediaName, mediaFilePath, R.drawable.imageicon);
                        selectedMedia.add(tag);
                    }
                    // The whole accumulated selectedMedia list is passed each time, so images and
                    // PDFs show together in the file strip.
                    fileAdapter.updateData(requireContext(),selectedMedia);
                    // Clearing happens only after every entry has been copied into File and Tag
                    // objects.
                    MEDIA_FILES.clear();
                }

            }
        }else if(requestCode == 2){
            if (resultCode == Activity.RESULT_OK) {
                if(data!=null){
                    ArrayList<MediaFile> MEDIA_FILES = data.getParcelableArrayListExtra("MEDIA_FILES");
                    for (int i=0;i<MEDIA_FILES.size();i++){
                        String mediaName = MEDIA_FILES.get(i).getName();
                        String mediaFilePath = MEDIA_FILES.get(i).getPath();
                        File file = new File(mediaFilePath);
                        pdfFiles.add(file);
                        Tag tag = new Tag(mediaName, mediaFilePath, R.drawable.pdf_icon);
                        selectedMedia.add(tag);
                    }
                    // Same update as in the image branch, with the PDF tags now added to
                    // selectedMedia.
                    fileAdapter.updateData(requireContext(),selectedMedia);
                    MEDIA_FILES.clear();
                }

            }
        }

    }



    /**
     * Whatever the request code, it opens the app settings dialog when any of the given
     * permissions is marked permanently denied.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (pub.devrel.easypermissions.EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new pub.devrel.easypermissions.AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * A denial is not acted on, so the pick is silently dropped.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        }

    /**
     * Each call builds a new dialog and view and replaces choiceDialog. The list stays empty until
     * the types emit and AdviserObserver sets the adapter.
     */
    public static void showChoiceDialog(AdvisorFragment fragment){
        fragment.choiceDialog = new Dialog(fragment.requireContext());
        LayoutInflater inflater = fragment.getLayoutInflater();
        // Falls back to onGetLayoutInflater when getLayoutInflater gives null. The view is
        // inflated without a parent because it becomes the dialog's content.
        View view = (inflater == null ? fragment.onGetLayoutInflater(null) : inflater).inflate(R.layout.dialog_choice_list, null);
        ImageView cancel = view.findViewById(R.id.dialog_close);
        fragment.advisersViewModel = a.b.k.k.i_2.a(fragment.getActivity()).a(TypesViewModel.class);

        // The view lifecycle owner exists only between onCreateView and onDestroyView. Outside
        // that window the method throws instead of observing.
        LifecycleOwner lifecycleOwner = fragment.getView() == null ? null : fragment.getViewLifecycleOwner();
        if (lifecycleOwner == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null i.e., before onCreateView() or after onDestroyView()");
        }
        // Each call drops the observer of the previous dialog and registers one that fills this
        // dialog's list when the types emit.
        fragment.advisersViewModel.types.removeObservers(lifecycleOwner);
        fragment.advisersViewModel.types.observe(lifecycleOwner, new app.advisor.AdviserObserver(fragment, view));

        // The close icon dismisses whichever dialog choiceDialog holds when it is clicked.
        cancel.setOnClickListener(new app.advisor.DismissClickListener(fragment));

        // The no-title feature must be requested before setContentView, because Android rejects
        // window features once content has been added.
        fragment.choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        fragment.choiceDialog.setContentView(view);
        fragment.choiceDialog.show();

    }



}
