/*
 * Shows contact entries fetched from a remote API and lets the user narrow them by category and
 * city. onCreate finds the views, binds both spinners to empty option lists, binds the list to
 * `data`, then starts the asynchronous fetch. When the response arrives, the parsed entries fill
 * dataOriginal and are copied into data. The spinner options are then rebuilt from the distinct
 * values. Pressing the go button rebuilds data from dataOriginal using the current spinner
 * selections.
 */
package brilaren.com.quickinfo.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import brilaren.com.quickinfo.Api.ApiClient;
import brilaren.com.quickinfo.Api.ApiInterface;
import brilaren.com.quickinfo.R;
import brilaren.com.quickinfo.adapter.SamparkSetuAdapter;
import brilaren.com.quickinfo.listener.OnItemClick;
import brilaren.com.quickinfo.model.SamparkSetuModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SamparkSetuActivity extends AppCompatActivity {

    ListView lst;
    RecyclerView recyclerView;

    SamparkSetuAdapter samparkSetuAdapter;
    /**
     * Holds the full parsed set; filtering only reads it, so each filter starts from every entry.
     */
    List<SamparkSetuModel> dataOriginal = new ArrayList<>();

    /**
     * The list the adapter shows; it is changed in place and then notified, because assigning a
     * new list would leave the adapter holding the old one.
     */
    List<SamparkSetuModel> data = new ArrayList<>();
    /**
     * Backing lists of the spinner adapters, refilled in place for the same reason.
     */
    List<String> dataCat = new ArrayList<>();
    List<String> dataCity = new ArrayList<>();

    Spinner spnCat;
    Spinner spnCity;
    ArrayAdapter<String> adapterCat;
    ArrayAdapter<String> adapterCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampark_setu);

        // initView must run first because setUpSpinner and setAdapter use the view fields it
        // assigns.
        initView();
        setUpSpinner();

        samparkSetuAdapter = new SamparkSetuAdapter(this,data,onItemClick);
        lst.setAdapter(samparkSetuAdapter);

        // The fetch starts only after all three adapters exist, since the callback notifies them.
        setLiveData();

        findViewById(R.id.btn_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                filterData();
            }
        });

    }

    private void setLiveData() {

        final ApiInterface getResponse = ApiClient.getClientForApis().create(ApiInterface.class);
        final Call<JsonArray> call = getResponse.getSamparksetu();
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {

                Log.d("DATA",response.toString());
                // A null body, such as from a non-success status, leaves the list and spinners
                // empty.
                if (response.body() == null) {
                    Log.e("Error",response.toString());
                    return;
                }

                Gson gson = new Gson();
                // This local shadows the field, which is reached below as
                // SamparkSetuActivity.this.data.
                List<SamparkSetuModel> data = gson.fromJson(response.body().toString(), new TypeToken<List<SamparkSetuModel>>(){}.getType());
                dataOriginal.addAll(data);
                // The displayed list starts as a copy of the whole set, so nothing is filtered
                // until the button is pressed.
                SamparkSetuActivity.this.data.addAll(dataOriginal);
                samparkSetuAdapter.notifyDataSetChanged();

                setSpinnerData();

            }
            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                Log.e("Error",t.getMessage());
            }
        });
    }

    private void setSpinnerData() {

        // HashSet drops repeats, so categories Cat1, Cat1, Cat2 give two options; its iteration
        // order is unspecified, so option order need not follow the response.
        HashSet<String> cat = new HashSet<>();
        HashSet<String> city = new HashSet<>();
        for (SamparkSetuModel datum : dataOriginal) {
            cat.add(datum.getCatagory());
            city.add(datum.getCity());
        }

        dataCat.clear();
        dataCat.addAll(cat);
        dataCity.clear();
        dataCity.addAll(city);

        adapterCat.notifyDataSetChanged();
        adapterCity.notifyDataSetChanged();

    }

    private void setStaticData() {

        data.add(new SamparkSetuModel("Cat1","Name 1","Mumbai","test@gmail.com","1234567890"));
        data.add(new SamparkSetuModel("Cat3","Name 2","Ahm","test@gmail.com","1234567890"));
        data.add(new SamparkSetuModel("Cat2","Name 3","Surat","test@gmail.com","1234567890"));
        data.add(new SamparkSetuModel("Cat1","Name 4","Mumbai","test@gmail.com","1234567890"));
        data.add(new SamparkSetuModel("Cat3","Name 5","Surat","test@gmail.com","1234567890"));
        data.add(new SamparkSetuModel("Cat2","Name 6","Surat","test@gmail.com","1234567890"));

        dataOriginal.addAll(data);

        dataCat.add("Cat1");
        dataCat.add("Cat2");

        dataCity.add("Mumbai");
        dataCity.add("Surat");

    }

    private void filterData() {
        // Clearing first makes each press replace the previous result rather than add to it.
        data.clear();
        for (SamparkSetuModel datum : dataOriginal) {
            // An entry is kept only when both its category and its city equal the selections,
            // ignoring case; with Cat1 and Mumbai selected, a Cat1 entry in Surat is dropped.
            if(datum.getCatagory().equalsIgnoreCase((String) spnCat.getSelectedItem()) && datum.getCity().equalsIgnoreCase((String) spnCity.getSelectedItem()))
                data.add(datum);
        }
        samparkSetuAdapter.notifyDataSetChanged();
    }

    private void initView() {

        lst = findViewById(R.id.lst);
        spnCat = findViewById(R.id.spn_cat);
        spnCity = findViewById(R.id.spn_city);

    }

    // to set up spinner
    private void setUpSpinner() {

        // Each adapter wraps a list that setSpinnerData later refills, so notifyDataSetChanged is
        // enough to show new options.
        adapterCat = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, dataCat);
        adapterCat.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnCat.setAdapter(adapterCat);

        adapterCity = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, dataCity);
        adapterCity.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        spnCity.setAdapter(adapterCity);


    }

    // for on item click in list
    OnItemClick onItemClick = new OnItemClick() {
        @Override
        public void onItemClick(View view, int position, int from) {


        }
    };

}
