package app.profile;

import com.telnerix.call.data.FocusCategory;
import com.telnerix.call.data.FocusItem;
import com.telnerix.call.data.SyncStatus;
import com.telnerix.call.data.TodoCollection;
import com.telnerix.call.data.TodoTask;
import com.telnerix.call.utils.SingletonKt;

import app.compat.RoomQueries;
import cache.JsonHolder;
import s.RequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SyncUploader implements Function1 {
   public final int kind;
   public final List items;

   /**
    * The list is held by reference, so filtering sees its contents at invoke time. Every element
    * must match kind or the cast throws ClassCastException.
    */
   public SyncUploader(List list, int i) {
      this.kind = i;
      this.items = list;
   }

   @Override
   public final Object invoke(Object obj) {
      switch (this.kind) {
         case 0:
            RequestBuilder post = (RequestBuilder) obj;
            List list = this.items;
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
               Object next = it.next();
               FocusItem focusItem = (FocusItem) next;
               // Only NEW or UPDATED records are sent. If none qualify, an empty list is still
               // encoded and sent.
               if (focusItem.getSyncStatus() == SyncStatus.NEW || focusItem.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList.add(next);
               }
            }
            JsonHolder.JsonCodec json = SingletonKt.getJson();
            // getClass() throws NullPointerException here if no shared codec is returned.
            json.getClass();
            post.send(json.encode(new RoomQueries.SerializerHolder(FocusItem.Companion.serializer(), 0), arrayList));
            return Unit.INSTANCE;
         case 1:
            RequestBuilder post2 = (RequestBuilder) obj;
            List list2 = this.items;
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = list2.iterator();
            while (it2.hasNext()) {
               Object next2 = it2.next();
               FocusCategory focusCategory = (FocusCategory) next2;
               if (focusCategory.getSyncStatus() == SyncStatus.NEW || focusCategory.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList2.add(next2);
               }
            }
            JsonHolder.JsonCodec json2 = SingletonKt.getJson();
            json2.getClass();
            post2.send(json2.encode(new RoomQueries.SerializerHolder(FocusCategory.Companion.serializer(), 0), arrayList2));
            return Unit.INSTANCE;
         case 2:
            RequestBuilder post3 = (RequestBuilder) obj;
            List list3 = this.items;
            ArrayList arrayList3 = new ArrayList();
            Iterator it3 = list3.iterator();
            while (it3.hasNext()) {
               Object next3 = it3.next();
               TodoCollection todoCollection = (TodoCollection) next3;
               if (todoCollection.getSyncStatus() == SyncStatus.NEW || todoCollection.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList3.add(next3);
               }
            }
            JsonHolder.JsonCodec json3 = SingletonKt.getJson();
            json3.getClass();
            post3.send(json3.encode(new RoomQueries.SerializerHolder(TodoCollection.Companion.serializer(), 0), arrayList3));
            return Unit.INSTANCE;
         default:
            RequestBuilder post4 = (RequestBuilder) obj;
            List list4 = this.items;
            ArrayList arrayList4 = new ArrayList();
            Iterator it4 = list4.iterator();
            while (it4.hasNext()) {
               Object next4 = it4.next();
               TodoTask todoTask = (TodoTask) next4;
               if (todoTask.getSyncStatus() == SyncStatus.NEW || todoTask.getSyncStatus() == SyncStatus.UPDATED) {
                  arrayList4.add(next4);
               }
            }
            JsonHolder.JsonCodec json4 = SingletonKt.getJson();
            json4.getClass();
            post4.send(json4.encode(new RoomQueries.SerializerHolder(TodoTask.Companion.serializer(), 0), arrayList4));
            return Unit.INSTANCE;
      }
   }
}
