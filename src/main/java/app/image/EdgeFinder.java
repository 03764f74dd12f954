package app.image;

import android.graphics.PointF;

import androidx.compose.ui.graphics.Color;

// Je calcule la distance entre point A et le point B
// Distance = sqrt((Bx - Ax)² + (By - Ay)²)
// Si la distance est inférieure ou égale à 3px, arrêter la récursion et retourner le point B
// Je calcule le point milieu entre le point A et le point B
// Milieu = ((Ax + Bx) / 2,(Ay + By) / 2)
// Je vérifie si la couleur du point milieu est transparente
// Si la couleur du point milieu est transparente, répéter le même processus entre le milieu et le point B
// Si la couleur du point milieu est non transparente, répéter le même processus entre le point A et le milieu


public abstract class EdgeFinder {

    /**
     * Each call halves the segment, so recursion depth grows with log2 of the starting distance.
     */
    public  static PointF findEdgePoint(DragPointerReceiver dragPointer,PointF pointA, PointF pointB){
        // The distance is truncated to int, so recursion stops once it is below 4 px.
        int dis=(int)Math.sqrt(Math.abs(pointB.x-pointA.x)*Math.abs(pointB.x-pointA.x)+Math.abs(pointB.y-pointA.y)*Math.abs(pointB.y-pointA.y));
        if (dis<=3) {
            return pointB;
        }
        PointF pointMilieu=new PointF((pointB.x+pointA.x)/2,(pointB.y+pointA.y)/2);

        long colorMilieu=dragPointer.colorAt(pointMilieu.x, pointMilieu.y);
        // Only exact full transparency counts; any other colour shrinks the search toward A.
        if(Color.equals_impl0(colorMilieu,Color.Companion.getTransparent_0d7_KjU())){
            return findEdgePoint(dragPointer,pointMilieu,pointB);
        }else return findEdgePoint(dragPointer,pointA,pointMilieu);
    }
}
